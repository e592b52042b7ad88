/*
 * Receives a VastView's ad events, keyed by the view's name. VastVideoAdPlayer calls onVideoLoaded
 * with the URL and the pod's maximum duration, and onPlaying, onPaused and onStopped as playback
 * changes.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

public interface VastViewListener
{

    public abstract void onVideoLoaded(String s1, String s2, double d);

    public abstract void onPaused(String s1);

    public abstract void onStopped(String s1);

    public abstract void onPlaying(String s1);

    public abstract void onAdError(String s, String s1);

    public abstract void onCompleted(String s);

    public abstract void onReleased(String s);
}
