// Stand-in for com.flyco.tablayout.SlidingOrderTabLayout, an app-made tab strip kept in the
// FlycoTabLayout package (not in any release); its callers use it as a SlidingTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingOrderTabLayout extends SlidingTabLayout {

    public SlidingOrderTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
