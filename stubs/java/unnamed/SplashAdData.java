// Stand-in for the version-B ad SDK's SplashAdData: only a type argument of a custom ad view.
package unnamed;

public class SplashAdData {
}
