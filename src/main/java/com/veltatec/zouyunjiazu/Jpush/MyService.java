/*
 * Extends JCommonService without adding members, so all behavior comes from the JPush base class.
 */
package com.veltatec.zouyunjiazu.Jpush;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {
}
