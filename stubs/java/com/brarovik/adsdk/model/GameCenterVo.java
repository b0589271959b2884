// Stand-in for the ad SDK's game-center entry: only a type in SDKUtil's lists.
package com.brarovik.adsdk.model;

public class GameCenterVo {
}
