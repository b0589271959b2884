// Stand-in for the ad SDK's photo picker: camera or gallery, both answered under REQUEST_CODE.
package com.brarovik.adsdk.mine.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {
    public static final int REQUEST_CODE = 35094;

    /** image: a photo, else a video. */
    public static void openCameraPhoto(Activity activity, boolean image) {
        activity.startActivityForResult(new Intent(image ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CODE);
    }

    /** image: pick a picture, else a video. */
    public static void openFilePhoto(Activity activity, boolean image) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(image ? "image/*" : "video/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The picked or taken files, or null when the result is not a successful pick. A camera that
     * hands back only a thumbnail gets it saved as a JPEG in the cache.
     */
    public static List<Uri> onFileResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return null;
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                uris.add(Uri.fromFile(file));
            } catch (IOException e) {
                return null;
            }
        }
        return uris.isEmpty() ? null : uris;
    }
}
