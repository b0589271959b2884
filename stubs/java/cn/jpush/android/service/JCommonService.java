// Stand-in for the unserved JPush SDK (cn.jpush.android, a push service): only the members this app
// calls. No push server is reached, so no message or notification ever arrives from it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
