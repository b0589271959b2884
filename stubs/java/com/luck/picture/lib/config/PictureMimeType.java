// Stand-in for the unserved PictureSelector 2.x (com.luck.picture.lib): only the members this app
// calls. It opens the system picker or camera instead of the library's own screens.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
