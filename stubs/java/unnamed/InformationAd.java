// Stand-in for the version-B ad SDK's native (information) ad: b() is its content view.
package unnamed;

import android.view.View;

public abstract class InformationAd extends AdMobGenAd {
    public abstract View b();
}
