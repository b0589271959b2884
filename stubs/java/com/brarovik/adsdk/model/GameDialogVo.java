// Stand-in for the ad SDK's recommended game (exit screen list): label, icon url and the box query it opens.
package com.brarovik.adsdk.model;

public class GameDialogVo {
    private final String gold;
    private final String ico;
    private final String url;

    public GameDialogVo(String gold, String ico, String url) {
        this.gold = gold;
        this.ico = ico;
        this.url = url;
    }

    public String getGold() {
        return gold;
    }

    public String getIco() {
        return ico;
    }

    public String getUrl() {
        return url;
    }
}
