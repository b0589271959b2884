// Stand-in for the unserved TodayStepCounter library (com.today.step.lib, a device service): only
// the members this app calls.
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
