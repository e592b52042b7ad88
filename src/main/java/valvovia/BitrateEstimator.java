/*
 * Declares a source of bitrate estimates that registers bandwidth event listeners, either directly
 * or on a given handler, and exposes a transfer listener.
 */
package valvovia;

import android.os.Handler;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * Estimates bitrate.
 */
public interface BitrateEstimator {

  void addListener(BandwidthMeter.EventListener listener);

  void addListenerOnHandler(Handler handler, BandwidthMeter.EventListener listener);

  long getBitrateEstimate();

  ItemEventListener getTransferListener();
}
