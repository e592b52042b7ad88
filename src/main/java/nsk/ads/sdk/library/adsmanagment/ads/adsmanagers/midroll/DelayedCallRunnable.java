/*
 * Runs a deferred call that takes one long value, with kind choosing the target's type and the
 * method called. Kind 0 treats the target as a MidrollAdsManager, logs the current time and the
 * given duration, and finishes the midroll. Kind 1 reports advancing audio position to an
 * ExoPlayer audio event dispatcher. Kinds 2 and 3 and any other value pass the number to other
 * targets.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.my.tracker.obfuscated.e0;
import com.my.tracker.obfuscated.w1;

import nsk.ads.sdk.library.configurator.utils.Logger2;

import yads.cl;

// Runnable с long-аргументом; выполняемое действие выбирается по kind.
public final class DelayedCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long timeMillis;

    public DelayedCallRunnable(Object companion, long timeMillis, int kind) {
        this.kind = kind;
        this.target = companion;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.timeMillis;
        Object obj = this.target;
        // The target must have the type that kind expects, or the cast throws ClassCastException
        // when the runnable runs.
        switch (i) {
            case 0:
                MidrollAdsManager midrollAdsManager = (MidrollAdsManager) obj;
                Logger2.log("### Instant closing by time = " + System.currentTimeMillis() + ", duration was " + j);
                midrollAdsManager.finishMidroll();
                return;
            case 1:
                ((AudioRendererEventListener.EventDispatcher) obj).positionAdvancing(j);
                return;
            case 2:
                ((cl) obj).a(j);
                return;
            case 3:
                e0.k((e0) obj, j);
                return;
            default:
                w1.c((w1) obj, j);
                return;
        }
    }
}
