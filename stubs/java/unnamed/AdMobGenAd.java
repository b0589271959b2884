// Stand-in for the version-B ad SDK's (obfuscated) base ad type: the ad bound to a custom ad view.
package unnamed;

public abstract class AdMobGenAd {
}
