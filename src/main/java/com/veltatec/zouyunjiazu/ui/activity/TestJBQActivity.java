/*
 * Counts steps from two hardware sensors while the screen is in the foreground. onCreate gets the
 * SensorManager and builds one StepListener. onResume registers that listener for both the
 * step-detector and step-counter sensors, and onPause unregisters it, so no events arrive while
 * the activity is paused. The listener writes into the activity's two fields: stepCount grows by
 * one for each detector event, and totalSteps copies the counter sensor's running total.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;

import com.veltatec.zouyunjiazu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// 实现计步器的功能
public class TestJBQActivity extends AppCompatActivity {
    private SensorManager sensorManager;
    private int stepCount = 0;  // 用于接收步数变化
    // 用于接收开机以来的步数
    private int totalSteps = 0;
    /**
     * One listener object serves both sensors, so the single unregisterListener call in onPause
     * removes both registrations.
     */
    private StepListener stepListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        stepListener = new StepListener();
    }

    /**
     * 暂停时解除计步器的监听
     */
    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(stepListener);
    }

    /**
     * 进入页面时开始监听计步器
     */
    @Override
    protected void onResume() {
        super.onResume();

        sensorManager.registerListener(stepListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
        // Both sensors are registered again on every resume; the unregister in onPause keeps these
        // registrations from piling up.
        sensorManager.registerListener(stepListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
    }


    /**
     * 步数传感器的监听
     */
    class StepListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Events from both sensors arrive at this one method, so the sensor type picks the
            // branch.
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR){
                // 每检测到一步累加一次
                if (event.values[0] == 1.0f) {
                    stepCount++;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER){
                // 自开机以来的总步数
                totalSteps = (int) event.values[0];

                // 将时间戳转换成可读的时间格式
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // The formatter uses the GMT+00:00 zone, so the text shows UTC time, not the
                // device's local time.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                // Sensor timestamps are nanoseconds since boot. Wall-clock now minus
                // elapsedRealtime gives the boot instant in epoch milliseconds, and timestamp /
                // 1,000,000 adds the event's offset in milliseconds. For example, now 1,000,000
                // ms, uptime 600,000 ms and a timestamp of 500,000,000,000 ns give 400,000 +
                // 500,000 = 900,000 ms.
                long eventTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime() + event.timestamp / 1000000L;
                final String timeStamp = simpleDateFormat.format(new Date(eventTimeMillis));
                String timeLog ="onSensorChanged: "+timeStamp;
            }
            // This runs after either branch, so every event from either sensor builds the text
            // with both fields' current values.
            String stepLog ="onSensorChanged: "+String.format("设备检测到您当前走了%d步，自开机以来总数为%d步", stepCount, totalSteps);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }
}
