// Host need, not app code: androidx appcompat is not served, and the JVM's verifier (unlike ART's)
// loads this class when Glide's DrawableDecoderCompat is first used (placeholder/error drawables),
// failing outside Glide's own catch. With it present Glide finds AppCompatResources missing, catches
// that and falls back to plain resources, as on a device without appcompat.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
