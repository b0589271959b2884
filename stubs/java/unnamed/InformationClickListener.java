// Stand-in for the version-B ad SDK's click catcher on a custom native view: a tap goes to the ad's
// content view.
package unnamed;

import android.view.View;

import com.renlefen.adsdk.tpadmobsdk.widget.information.ADMobGenInformationCustomBase;

public class InformationClickListener implements View.OnClickListener {
    private final ADMobGenInformationCustomBase base;

    public InformationClickListener(ADMobGenInformationCustomBase base) {
        this.base = base;
    }

    @Override
    public void onClick(View v) {
        if (base.adContentView != null) {
            base.adContentView.performClick();
        }
    }
}
