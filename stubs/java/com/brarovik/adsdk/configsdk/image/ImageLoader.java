// Stand-in for the ad SDK's image loader, on Glide.
package com.brarovik.adsdk.configsdk.image;

import android.widget.ImageView;

import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void show(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Blocks until the image is in the local cache; its file path, or null when it failed. Not on the main thread. */
    public String downloadImage(String url) {
        try {
            return Glide.with(BrarovikMobSDK.instance().getContext()).downloadOnly().load(url).submit().get().getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
