/*
 * Holds one static LongFlag, built once at class load from its key, the shared
 * MeasurementFlagSource source and 203600.
 */
package valvovia;

public final class MeasurementFlags {
    public static final LongFlag STORAGE_CONSENT_SUPPORT_VERSION;

    static {
        io.sentry.android.core.util.a source = (io.sentry.android.core.util.a) MeasurementFlagSource.instance.source;
        STORAGE_CONSENT_SUPPORT_VERSION = new LongFlag("measurement.service.storage_consent_support_version", source, 203600L);
    }
}
