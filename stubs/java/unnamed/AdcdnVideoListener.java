// Stand-in for the version-B ad SDK's reward video listener.
package unnamed;

public interface AdcdnVideoListener {
    void onAdClick();

    void onAdClose();

    void onAdFailed(String msg);

    void onAdShow();

    void onVideoDownloadFailed();

    void onVideoDownloadSuccess();

    void playCompletion();
}
