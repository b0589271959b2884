/*
 * Receives JPush custom messages; onMessage only passes each one to the JPushMessageReceiver
 * superclass and adds no handling of its own.
 */
package com.veltatec.zouyunjiazu.Jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyPushMessageReceiver extends JPushMessageReceiver {



    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

}
