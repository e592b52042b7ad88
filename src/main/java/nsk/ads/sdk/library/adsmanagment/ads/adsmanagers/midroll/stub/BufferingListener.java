/*
 * Logs each buffering-progress percentage a MediaPlayer reports and does nothing else, so
 * buffering never changes playback state.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub;

import android.media.MediaPlayer;

import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        Logger2.log("### STUB Player BufferingUpdate -> " + i);
    }
}
