// Stand-in for the unserved TodayStepCounter library (com.today.step.lib, a device service): only
// the members this app calls.
// Counts today's steps from the step counter sensor into SharedPreferences "today_step" (keys
// "date" yyyy-MM-dd and "steps"); bound clients read today's count through ISportStepInterface.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private float lastTotal = -1;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("today_step", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private int todaySteps() {
        return today().equals(prefs.getString("date", "")) ? prefs.getInt("steps", 0) : 0;
    }

    /**
     * The sensor gives the steps since boot: the rise since the last reading is added to today's
     * count. The first reading of this run, or a lower one after a reboot, only sets the mark.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float total = event.values[0];
        if (lastTotal < 0 || total < lastTotal) lastTotal = total;
        int steps = todaySteps() + (int) (total - lastTotal);
        lastTotal = total;
        prefs.edit().putString("date", today()).putInt("steps", steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
