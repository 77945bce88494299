package app.callback;

/**
 * Told when an ad is dismissed or shown/hidden.
 */
public interface AdListener {
    void onAdDismissed();

    void onAdVisibilityChanged(boolean visible);
}
