// Stand-in for the unserved JPush SDK (cn.jpush.android, a push service): only the members this app
// calls. No push server is reached, so no message or notification ever arrives from it.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
