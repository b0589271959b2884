package com.veltatec.zouyunjiazu.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before, which ends
 * the process as usual.
 */
public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "AppCrash";
    public static AppUncaughtExceptionHandler instance = new AppUncaughtExceptionHandler();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    public static AppUncaughtExceptionHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // A second init must not wrap this handler around itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName() + " of " + context.getPackageName(), ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
