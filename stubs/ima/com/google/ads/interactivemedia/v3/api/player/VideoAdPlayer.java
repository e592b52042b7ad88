// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia, not
// served by the registry): the ad player's callback, with the members the bundled nsk ad SDK
// calls. No ads load.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {

    interface VideoAdPlayerCallback {
        void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate);

        void onContentComplete();

        void onEnded(AdMediaInfo adMediaInfo);

        void onError(AdMediaInfo adMediaInfo);

        void onPause(AdMediaInfo adMediaInfo);

        void onResume(AdMediaInfo adMediaInfo);
    }
}
