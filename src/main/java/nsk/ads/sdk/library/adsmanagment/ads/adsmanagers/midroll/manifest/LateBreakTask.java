package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Type 0 starts a break that is already lateBy ms late; it is the only type the manager posts.
 */
public final class LateBreakTask implements Runnable {
    public final int type;
    public final long lateBy;
    public final long duration;
    public final Object target;

    public LateBreakTask(Object target, long duration, long lateBy, int type) {
    	this.type = type;
        this.target = target;
        this.duration = duration;
        this.lateBy = lateBy;
    }

    @Override
    public void run() {
    	int type = this.type;
    	long lateBy = this.lateBy;
    	long duration = this.duration;
    	Object target = this.target;
        switch (type) {
            case 0: {
                // For type 0 the target must be a MidrollManifestManager, or the cast throws.
                MidrollManifestManager manager = (MidrollManifestManager) target;
                // Late immediate start runnable
                Logger2.logBreak(">>> SCHEDULED AD BREAK START (late): duration=" + duration + "ms, lateBy=" + lateBy + "ms");
                manager.inBreak = true;
                // Notify that ad break has started
                manager.scheduledAds.onScheduledAdBreakStart(duration, lateBy);
                break;
            }
            default:
                break;
        }
    }
}
