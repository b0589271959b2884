// Stand-in for Pangle's constants: only the show scene the full-screen video controller passes.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
