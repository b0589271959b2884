// Stand-in for the unserved step counter module com.spring.stepcounter.simplestepcounter (a device
// service): only the members this app calls.
package com.spring.stepcounter.simplestepcounter.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class StepCountCheckUtil {

    /** True when the device declares a step counter sensor. */
    public static boolean isSupportStepCountSensor(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }
}
