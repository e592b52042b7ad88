/*
 * Supplies measurement configuration values, one singleton per flag, and flagIndex decides in
 * get() which flag is read. Most branches first call get() on the supplier for the flag's group,
 * then read the flag from that group's factory by key, storage index and default. Values come back
 * boxed as Boolean, Long, String or Integer, so callers must cast to the type of the flag they
 * hold. Two branches hand off to dedicated readers, and two read a supplier's delegate value
 * directly.
 */
package valvovia;

import java.util.List;

public final class FlagSupplier2 implements FlagProvider {
    /**
     * The static block gives each of these fields an index from 0 to 29, and those indices must
     * stay aligned with the cases in get().
     */
    public static final FlagSupplier2 appInstanceIdTtl;
    public static final FlagSupplier2 attributionServiceFlag;
    public static final FlagSupplier2 bundledFlag;
    public static final FlagSupplier2 booleanFlag45767976;
    public static final FlagSupplier2 booleanFlag45770412;
    public static final FlagSupplier2 booleanFlag45770415;
    public static final FlagSupplier2 engagementInterval;
    public static final FlagSupplier2 flag45811200Interval;
    public static final FlagSupplier2 flag45847121;
    public static final FlagSupplier2 linkedFlag;
    public static final FlagSupplier2 maxCurrencyTracked;
    public static final FlagSupplier2 maxDailyDcuRealtimeEvents;
    public static final FlagSupplier2 maxErrorEventsPerDay;
    public static final FlagSupplier2 maxEventsPerBundle;
    public static final FlagSupplier2 maxItemScopedCustomParameters;
    public static final FlagSupplier2 maxStoredEventsPerApp;
    public static final FlagSupplier2 minTimeAfterBootSeconds;
    public static final FlagSupplier2 notifyAppDelayMillis;
    public static final FlagSupplier2 featureFlag;
    public static final FlagSupplier2 queryParametersToRemove;
    public static final FlagSupplier2 realtimeUploadInterval;
    public static final FlagSupplier2 retryTime;
    public static final FlagSupplier2 sgtmMaxQueuedBatches;
    public static final FlagSupplier2 sgtmMinDelayAfterStartup;
    public static final FlagSupplier2 sgtmRetryMaxWait;
    public static final FlagSupplier2 staleDataDeletionInterval;
    public static final FlagSupplier2 testBooleanFlag;
    public static final FlagSupplier2 testCachedLongFlag;
    public static final FlagSupplier2 uploadOverridesFlag;
    public static final FlagSupplier2 urlSchemeFlag;

    /**
     * This is the index into the get() switch; any value outside 0 to 28 falls through to the
     * default branch.
     */
    public final int flagIndex;

    static {
        FlagSupplier2 flagSupplier2 = new FlagSupplier2(0);
        booleanFlag45770412 = flagSupplier2;
        booleanFlag45770415 = new FlagSupplier2(1);
        booleanFlag45767976 = new FlagSupplier2(2);
        attributionServiceFlag = new FlagSupplier2(3);
        linkedFlag = new FlagSupplier2(4);
        maxErrorEventsPerDay = new FlagSupplier2(5);
        maxStoredEventsPerApp = new FlagSupplier2(6);
        uploadOverridesFlag = new FlagSupplier2(7);
        sgtmRetryMaxWait = new FlagSupplier2(8);
        sgtmMaxQueuedBatches = new FlagSupplier2(9);
        sgtmMinDelayAfterStartup = new FlagSupplier2(10);
        flag45811200Interval = new FlagSupplier2(11);
        flag45847121 = new FlagSupplier2(12);
        urlSchemeFlag = new FlagSupplier2(13);
        realtimeUploadInterval = new FlagSupplier2(14);
        staleDataDeletionInterval = new FlagSupplier2(15);
        retryTime = new FlagSupplier2(16);
        maxCurrencyTracked = new FlagSupplier2(17);
        testBooleanFlag = new FlagSupplier2(18);
        testCachedLongFlag = new FlagSupplier2(19);
        maxItemScopedCustomParameters = new FlagSupplier2(20);
        appInstanceIdTtl = new FlagSupplier2(21);
        maxDailyDcuRealtimeEvents = new FlagSupplier2(22);
        engagementInterval = new FlagSupplier2(23);
        queryParametersToRemove = new FlagSupplier2(24);
        minTimeAfterBootSeconds = new FlagSupplier2(25);
        notifyAppDelayMillis = new FlagSupplier2(26);
        maxEventsPerBundle = new FlagSupplier2(27);
        bundledFlag = new FlagSupplier2(28);
        featureFlag = new FlagSupplier2(29);
    }

    /**
     * The constructor is public, so other code can build a supplier with any index; an unmatched
     * index behaves like 29.
     */
    public FlagSupplier2(int i) {
        this.flagIndex = i;
    }

    @Override
    public final Object get() {
        switch (this.flagIndex) {
            case 0:
                NumericFlagsSupplier.SUPPLIER.get();
                // Cases 0 to 2 read boolean flags with default true and box the result in a new
                // Boolean rather than a cached one.
                return new Boolean(((Boolean) NumericFlags.FACTORY.booleanFlag("45770412", 11, true).get()).booleanValue());
            case 1:
                NumericFlagsSupplier.SUPPLIER.get();
                return new Boolean(((Boolean) NumericFlags.FACTORY.booleanFlag("45770415", 18, true).get()).booleanValue());
            case 2:
                NumericFlagsSupplier.SUPPLIER.get();
                return new Boolean(((Boolean) NumericFlags.FACTORY.booleanFlag("45767976", 8, true).get()).booleanValue());
            case 3: {
                List flagKeys = MeasurementFlagKeys.ALL;
                AttributionFlagsSupplier.SUPPLIER.get();
                // Attribution flags come from their own supplier and factory group, unlike the
                // config group used by most cases.
                return (Boolean) AttributionFlags.FACTORY.booleanFlag("measurement.rb.attribution.service", 4, true).get();
            }
            case 4: {
                List flagKeys = MeasurementFlagKeys.ALL;
                // The value is whatever LinkedFlagReader.read() returns, and no group supplier is
                // touched first.
                return LinkedFlagReader.read();
            }
            case 5: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                // Long flags narrowed to Integer use an int cast, so 1000L becomes 1000, while
                // values beyond the int range wrap.
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(74, "measurement.upload.max_error_events_per_day", 1000L).get()).longValue());
            }
            case 6: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(20, "measurement.store.max_stored_events_per_app", 100000L).get()).longValue());
            }
            case 7: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                // This string flag's default is a comma-separated list of name:number entries,
                // returned unparsed.
                return (String) ConfigFlags.FACTORY.stringFlag(47, "45787041", "com.example.storefront:100,com.example.outlet:100,com.example.banking:100").get();
            }
            case 8: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                // Long flags like this one return the boxed Long directly, with no narrowing.
                return (Long) ConfigFlags.FACTORY.longFlag(57, "measurement.sgtm.upload.retry_max_wait", 7200000L).get();
            }
            case 9: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(52, "measurement.sgtm.upload.max_queued_batches", 5000L).get()).longValue());
            }
            case 10: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlags.FACTORY.longFlag(55, "measurement.sgtm.upload.min_delay_after_startup", 5000L).get();
            }
            case 11: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlags.FACTORY.longFlag(45, "45811200", 3600000L).get();
            }
            case 12: {
                List flagKeys = MeasurementFlagKeys.ALL;
                // Here the rollout supplier's delegate value is read into a local instead of
                // calling get(); the factory call below reads from the static FACTORY.
                RolloutFlags rolloutFlags = (RolloutFlags) RolloutFlagsSupplier.SUPPLIER.delegate.value;
                return (Boolean) RolloutFlags.FACTORY.booleanFlag("45847121", 1, false).get();
            }
            case 13: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                // The URL scheme defaults to https when the config factory holds no other value.
                return (String) ConfigFlags.FACTORY.stringFlag(8, "measurement.config.url_scheme", "https").get();
            }
            case 14: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlags.FACTORY.longFlag(32, "measurement.upload.realtime_upload_interval", 10000L).get();
            }
            case 15: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlags.FACTORY.longFlag(58, "measurement.upload.stale_data_deletion_interval", 86400000L).get();
            }
            case 16: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlags.FACTORY.longFlag(82, "measurement.upload.retry_time", 1800000L).get();
            }
            case 17: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(17, "measurement.lifetimevalue.max_currency_tracked", 4L).get()).longValue());
            }
            case 18: {
                List flagKeys = MeasurementFlagKeys.ALL;
                TestFlagsSupplier.SUPPLIER.get();
                // Test-group flags: case 18 is a boolean defaulting to false, and case 19 is a
                // long defaulting to -1.
                return (Boolean) TestFlags.FACTORY.booleanFlag("measurement.test.boolean_flag", 0, false).get();
            }
            case 19: {
                List flagKeys = MeasurementFlagKeys.ALL;
                TestFlagsSupplier.SUPPLIER.get();
                return (Long) TestFlags.FACTORY.longFlag(1, "measurement.test.cached_long_flag", -1L).get();
            }
            case 20: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(23, "measurement.upload.max_item_scoped_custom_parameters", 27L).get()).longValue());
            }
            case 21: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlags.FACTORY.longFlag(67, "measurement.redaction.app_instance_id.ttl", 7200000L).get();
            }
            case 22: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                // The default of 1 survives the int cast unchanged.
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(18, "measurement.dma_consent.max_daily_dcu_realtime_events", 1L).get()).longValue());
            }
            case 23: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (Long) ConfigFlags.FACTORY.longFlag(13, "measurement.session.engagement_interval", 3600000L).get();
            }
            case 24: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return (String) ConfigFlags.FACTORY.stringFlag(64, "measurement.rb.attribution.query_parameters_to_remove", "").get();
            }
            case 25: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(60, "measurement.rb.attribution.client.min_time_after_boot_seconds", 90L).get()).longValue());
            }
            case 26: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                // This flag is stored as a long but returned as an Integer; the default 3000
                // survives the int cast unchanged.
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(29, "measurement.rb.attribution.notify_app_delay_millis", 3000L).get()).longValue());
            }
            case 27: {
                List flagKeys = MeasurementFlagKeys.ALL;
                ConfigFlagsSupplier.SUPPLIER.get();
                return Integer.valueOf((int) ((Long) ConfigFlags.FACTORY.longFlag(75, "measurement.upload.max_events_per_bundle", 1000L).get()).longValue());
            }
            case 28: {
                List flagKeys = MeasurementFlagKeys.ALL;
                // The bundled flag comes from BundledFlagReader.read(), again without a group
                // supplier call.
                return BundledFlagReader.read();
            }
            default: {
                List flagKeys = MeasurementFlagKeys.ALL;
                // The default branch is reached for index 29 and for any index not matched above;
                // it reads the feature supplier's delegate value and then the static FLAG.
                FeatureFlags featureFlags = (FeatureFlags) FeatureFlagsSupplier.SUPPLIER.delegate.value;
                return (Boolean) FeatureFlags.FLAG.get();
            }
        }
    }
}
