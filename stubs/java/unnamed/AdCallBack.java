// Stand-in for the version-B ad SDK's native-ad callback: b() is the ad it is for.
package unnamed;

public interface AdCallBack {
    InformationAd b();
}
