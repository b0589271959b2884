// Stand-in for the unserved XBanner (support library, com.stx.xhb.xbanner): only the members this
// app calls.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
