/*
 * Places a skip label over the ad SDK's video screen from a background service. Each start command
 * launches a thread that waits two seconds and finds a non-paused activity through reflection on
 * ActivityThread. If that activity is the SDK's video activity, the label is added to its window
 * decor view on the UI thread. Tapping the label opens a dialog that either dismisses itself or
 * finishes the video activity, giving up the reward. Any failure along the way is logged and
 * leaves the screen unchanged.
 */
package com.brarovik.adsdk.toutiao.video;

import android.app.Activity;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarovik.adsdk.configsdk.change.BrarovikLogTool;
import com.brarovik.adsdk.mine.utils.DensityUtils;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class AppRewardVideoStateService extends Service{
    /**
     * Holds the latest dialog so that its negative button can dismiss it; each tap on the label
     * builds a new dialog and overwrites this field.
     */
    private AlertDialog alertDialog1;

    // Finds the first non-paused activity via the hidden ActivityThread records
    private Activity getCurrentActivity() {

        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is a static method, hence the null receiver and the empty
            // argument array.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke((Object) null, new Object[0]);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            // mActivities maps to per-activity client records. The loop returns the activity of
            // the first record, in the map's iteration order, whose paused flag is false.
            Map activities = (Map) activitiesField.get(activityThread);

            for (Object activityRecord : activities.values()) {
                Class activityClientRecordClass = activityRecord.getClass();
                Field pausedField = activityClientRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityClientRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (ClassNotFoundException e) {
            BrarovikLogTool.show(e.getMessage());
        } catch (InvocationTargetException e) {
            BrarovikLogTool.show(e.getMessage());
        } catch (NoSuchMethodException e) {
            BrarovikLogTool.show(e.getMessage());
        } catch (NoSuchFieldException e) {
            BrarovikLogTool.show(e.getMessage());
        } catch (IllegalAccessException e) {
            BrarovikLogTool.show(e.getMessage());
        } catch (Exception e) {
            BrarovikLogTool.show(e.getMessage());
        }

        return null;
    }

    /**
     * Builds a transparent container holding a label aligned to the right, 15dp from the top and
     * 65dp from the right, padded 3dp on the sides and 5dp top and bottom. Returns null for a null
     * activity.
     */
    private RelativeLayout pressContainer(final Activity activity){
        if(activity!=null){
            RelativeLayout pressRelativeLayout=new RelativeLayout(activity);
            pressRelativeLayout.setBackgroundColor(0);
            pressRelativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView jumpPress=new TextView(activity);
            jumpPress.setText("跳过");
            jumpPress.setTextColor(Color.BLACK);
            // #50ffffff is white with alpha 0x50, that is 80 of 255, about 31 percent opaque.
            jumpPress.setBackgroundColor(Color.parseColor("#50ffffff"));
            jumpPress.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams lp_size=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_size.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            lp_size.setMargins(0, DensityUtils.dp2px(activity,15),DensityUtils.dp2px(activity,65),0);
            jumpPress.setLayoutParams(lp_size);
            jumpPress.setPadding(DensityUtils.dp2px(activity,3),DensityUtils.dp2px(activity,5),
                    DensityUtils.dp2px(activity,3),DensityUtils.dp2px(activity,5));
            // The size is in sp, the default unit for TextView.setTextSize.
            jumpPress.setTextSize(14);
            pressRelativeLayout.addView(jumpPress,lp_size);
            // The listener sits on the container. The plain TextView is not clickable, so taps on
            // the label reach the container.
            pressRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog1 = new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage( "观看完整视频才能获得奖励")
                            .setNegativeButton("继续观看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog1.dismiss();
                                }
                            }).setPositiveButton("放弃奖励", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    activity.finish();
                                }
                            }).create();
                    alertDialog1.show();
                }
            });
            return pressRelativeLayout;
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The sleep and the reflection run off the main thread. The view change is posted back
        // with runOnUiThread because views may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits two seconds before looking, so the search sees whichever activity is
                    // unpaused at that moment. An interrupt is printed and the lookup goes ahead
                    // at once.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Activity activity=null;
                try {
                    // If the unpaused activity is not the SDK's video activity, the cast throws
                    // and the catch below logs it, so no label is added. A null result skips the
                    // block.
                    activity=(TTBaseVideoActivity)getCurrentActivity();
                    if(activity!=null){
                        final Activity finalActivity = activity;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup decorView = (ViewGroup)finalActivity.getWindow().getDecorView();
                                // pressContainer cannot return null here, because finalActivity
                                // was checked above.
                                decorView.addView(pressContainer(finalActivity));
                            }
                        });
                    }
                }catch (Exception e){
                    BrarovikLogTool.show(e.getMessage());
                }
            }
        }).start();
        // Returns the base Service result, so the default restart behaviour applies.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind and must start the service instead.
        return null;
    }
}
