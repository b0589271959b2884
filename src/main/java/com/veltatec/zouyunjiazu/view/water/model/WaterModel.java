package com.veltatec.zouyunjiazu.view.water.model;

/**
 * One ball of a WaterFlake, handed back when it is tapped.
 */
public class WaterModel {
}
