/*
 * Holds the player lifecycle callback that PlayerCallbackAdapter implements to turn playback
 * events into ad callbacks.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

public interface VideoPlayer {

    interface PlayerCallback {
        void onCompleted();

        void onResumed();

        void onStarted();

        void onPaused();

        void onError();

    }
}
