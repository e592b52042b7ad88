package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

/**
 * Outcome of one readiness check in startMidroll.
 */
public enum MidrollStartDecision {
    //  Start immediately
    START,
    //  Grace period window for waiting until ad container becomes ready.
    RETRY,
    //  Grace period is over, the midroll is skipped
    SKIP

}
