package com.veltatec.zouyunjiazu.utils;

/**
 * 即时通讯业务
 */

public class IMUtils {
}
