/*
 * Routes an IMA ad error to onVastPlayingError on the midroll, pause-roll or preroll VAST manager
 * chosen by mode, passing along the retryable flag this listener was built with. The manager is
 * cast to the type that matches its mode, so mode and manager must agree or a ClassCastException
 * follows.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import valvovia.DebugLog;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauseRollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class MidrollVastErrorListener implements AdErrorEvent.AdErrorListener {

    public final BaseVastManager manager;
    public final boolean retryable;
    //  0 - midroll, 1 - pauseroll, other - preroll
    public final int mode;

    public MidrollVastErrorListener(BaseVastManager manager, boolean retryable, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.retryable = retryable;
    }

    @Override
    public void onAdError(AdErrorEvent error) {
        switch(mode) {
            case 0: {
                DebugLog.logWithTime(new StringBuilder("MidrollVastManager.onVastError() time = "));
                MidrollVastManager m = (MidrollVastManager) manager;

                // For the midroll, when the advertising params for this retryable flag carry block
                // id -111, adsAsStubOk is cleared before the error is handled.
                if(m.getAdvertisingParams(retryable).getBlockId() == -111) {
                    Logger2.log(">>> Орбиталки содержат кривой VAST!");
                    m.adsAsStubOk = false;
                }
                m.onVastPlayingError(error, retryable);

                break;
            }

            case 1: {
                DebugLog.logWithTime(new StringBuilder("PauseRollVastManager.onVastError() time = "));
                PauseRollVastManager m = (PauseRollVastManager) manager;
                m.onVastPlayingError(error, retryable);

                break;
            }

            // Any mode other than 0 or 1 is treated as preroll.
            default: {
                DebugLog.logWithTime(new StringBuilder("PrerollVastManager.onVastError() time = "));
                PrerollVastManager m = (PrerollVastManager) manager;
                m.onVastPlayingError(error, retryable);
                break;
            }

        }
    }
}
