// Stand-in for the SDK's GDT adapter init: GDT takes its app id with each banner, so there is
// nothing to set up.
package com.brarovik.adsdk.gdt;

import com.brarovik.adsdk.configsdk.common.ISdkInit;
import com.brarovik.adsdk.configsdk.entity.ADIntent;

public class SdkInitImp implements ISdkInit {
    @Override
    public void init(ADIntent intent) {
    }
}
