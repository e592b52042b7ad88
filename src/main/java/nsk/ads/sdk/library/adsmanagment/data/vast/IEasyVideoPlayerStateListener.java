/*
 * Declares two no-argument events, completion and preparation, for a video player listener.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

public interface IEasyVideoPlayerStateListener {
    void onCompleted();

    void onPrepared();
}
