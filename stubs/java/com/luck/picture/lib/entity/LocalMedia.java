// Stand-in for the unserved PictureSelector 2.x (com.luck.picture.lib): only the members this app
// calls. It opens the system picker or camera instead of the library's own screens.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
