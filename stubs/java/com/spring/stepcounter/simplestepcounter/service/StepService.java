// Stand-in for the unserved step counter module com.spring.stepcounter.simplestepcounter (a device
// service): only the members this app calls.
// Counts today's steps from the step counter sensor into SharedPreferences "step_service" (keys
// "date" yyyy-MM-dd and "steps"); a message what=0 is answered (to replyTo) with what=1 and a
// Bundle int "steps" holding today's count.
package com.spring.stepcounter.simplestepcounter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.spring.stepcounter.simplestepcounter.utils.TimeUtil;

public class StepService extends Service implements SensorEventListener {

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private float lastTotal = -1;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0 || msg.replyTo == null) return;
            Message reply = Message.obtain(null, 1);
            Bundle bundle = new Bundle();
            bundle.putInt("steps", todaySteps());
            reply.setData(bundle);
            try {
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("step_service", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    private int todaySteps() {
        return TimeUtil.getCurrentDate().equals(prefs.getString("date", "")) ? prefs.getInt("steps", 0) : 0;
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
        prefs.edit().putString("date", TimeUtil.getCurrentDate()).putInt("steps", steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
