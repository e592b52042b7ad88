package valvovia;

import android.os.Handler;

/**
 * Estimates bitrate.
 */
public interface BitrateEstimator {

  void addListener(BitrateListener listener);

  /**
   * Same as addListener, but the listener comes with the given Handler.
   */
  void addListenerOnHandler(Handler handler, BitrateListener listener);

  long getBitrateEstimate();

  ItemEventListener getTransferListener();
}
