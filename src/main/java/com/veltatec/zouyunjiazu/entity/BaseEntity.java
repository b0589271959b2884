package com.veltatec.zouyunjiazu.entity;

/**
 * Answer of the location upload. Nothing in it is read, so it declares no fields.
 */
public class BaseEntity {
}
