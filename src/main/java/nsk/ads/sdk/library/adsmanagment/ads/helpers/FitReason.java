package nsk.ads.sdk.library.adsmanagment.ads.helpers;

/**
 * Причина результата подгонки ({@link FitResult#reason}).
 */
public enum FitReason {
        /**
         * Printed by name in FitResult.toString, so renaming a constant changes log text.
         */
        NONE,
        EMPTY_VAST
}
