package com.veltatec.zouyunjiazu.utils;

import com.veltatec.zouyunjiazu.base.AppConstants;

import java.io.File;

public class FileUtils {

    /**
     * Creates the app's own folder on external storage (AppConstants.StorageDirs.APP_DIR) if it is
     * missing.
     */
    public static void createAppDir() {
        File dir = new File(AppConstants.StorageDirs.APP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
