// Stand-in for the version-B ad SDK's entry point: keeps the application context (custom ad views
// are built on it) and the channel code.
package unnamed;

import android.content.Context;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private Context context;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channelCode) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
