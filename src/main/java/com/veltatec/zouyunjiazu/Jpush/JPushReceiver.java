/*
 * Turns JPush broadcast actions into message-type codes and acts on them. Registration and
 * custom-message broadcasts do nothing. A received notification posts "changeState" on the default
 * EventBus and stores "isHaveMsg" as true. It then falls through into the same code as a
 * notification tap, which opens MainActivity with "tab" set to 2. The static helpers format or
 * read the intent extras bundle.
 */
package com.veltatec.zouyunjiazu.Jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.ui.activity.MainActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final int MSG_RICHPUSH_CONNECTED = 0;
    private static final int MSG_RICHPUSH_MESSAGE_RECEIVE = 1;
    private static final int MSG_RICHPUSH_CUSTOM_NOTIFY_MESSAGE_A = 2;
    private static final int MSG_RICHPUSH_NOTIFY_MESSAGE_B = 3;

    /**
     * Builds one "\nkey:…, value:…" line per bundle key. The notification id is read as an int and
     * the connection change as a boolean. The JSON extra becomes one line per JSON key, so
     * {"a":"1"} gives "\nkey:cn.jpush.android.EXTRA, value: [a - 1]". An empty or unparsable extra
     * adds nothing.
     */
    private static String dumpExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }


    private static String getMessageText(Bundle bundle) {
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.MESSAGE")) {
                // Appending "" turns a null stored value into the text "null"; the method returns
                // null only when the key is absent.
                return bundle.getString(key) + "";
            }
        }
        return null;
    }

    private static String getAlertText(Bundle bundle) {
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.ALERT")) {
                // Same as getMessageText: a null value becomes "null", and a missing key returns
                // null.
                return bundle.getString(key) + "";
            }
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();
        // Stays -1 for any other action, so the second switch matches nothing. requireNonNull
        // throws when the intent has no action.
        int messageType = -1;
        switch (Objects.requireNonNull(intent.getAction())) {
            case JPushInterface.ACTION_REGISTRATION_ID: //registrationId
                messageType = MSG_RICHPUSH_CONNECTED;
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED: //透传
                messageType = MSG_RICHPUSH_MESSAGE_RECEIVE;
                break;
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED: //通知
                messageType = MSG_RICHPUSH_CUSTOM_NOTIFY_MESSAGE_A;
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED: //通知点击
                messageType = MSG_RICHPUSH_NOTIFY_MESSAGE_B;
                break;
        }

        switch (messageType) {
            case MSG_RICHPUSH_CONNECTED:   //设备登录成功获取RegistrationId。
                break;
            case MSG_RICHPUSH_MESSAGE_RECEIVE:  //接受自定义消息
                break;
            case MSG_RICHPUSH_CUSTOM_NOTIFY_MESSAGE_A:  //接受通知消息，标记有新消息后继续打开主页
                EventBus.getDefault().post("changeState");
                SPUtils.put(App.getContext(), "isHaveMsg", true);
            // Both received and tapped notifications reach this block, because the case above has
            // no break.
            case MSG_RICHPUSH_NOTIFY_MESSAGE_B: //接受通知点击消息
                Intent openIntent = new Intent();
                openIntent.setClass(context, MainActivity.class);
                openIntent.putExtra("tab", 2);
                // The receiver's context is not an activity, so a new task flag is needed to start
                // MainActivity.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
                break;
        }
    }
}
