/*
 * Exposes a fixed set of configuration flags and resource lookups through one class. When
 * fetchValue is called on a shared INDEX_n instance, it reads the flag that its index picks from
 * one of several flag factories and returns it as a Boolean, Long, Integer or String. The same
 * object also resolves a resource name to an id, first through a strict lookup and then through a
 * default one, and records which of them succeeded. The instances hold no state beyond their
 * index, so they can be shared freely.
 */
package valvovia;

import android.content.Context;

import java.util.List;

// Each instance supplies the single flag value selected by its index.
public final class FlagSupplier implements FlagProvider, ResourceIdLookup, ValueSupplier {
    /**
     * Shared instances for indexes 0 through 28 except 22; index 22 and INDEX_28 have no case of
     * their own and land in the fallback branch of fetchValue.
     */
    public static final FlagSupplier INDEX_0 = new FlagSupplier(0);
    public static final FlagSupplier INDEX_1 = new FlagSupplier(1);
    public static final FlagSupplier INDEX_2 = new FlagSupplier(2);
    public static final FlagSupplier INDEX_3 = new FlagSupplier(3);
    public static final FlagSupplier INDEX_4 = new FlagSupplier(4);
    public static final FlagSupplier INDEX_5 = new FlagSupplier(5);
    public static final FlagSupplier INDEX_6 = new FlagSupplier(6);
    public static final FlagSupplier INDEX_7 = new FlagSupplier(7);
    public static final FlagSupplier INDEX_8 = new FlagSupplier(8);
    public static final FlagSupplier INDEX_9 = new FlagSupplier(9);
    public static final FlagSupplier INDEX_10 = new FlagSupplier(10);
    public static final FlagSupplier INDEX_11 = new FlagSupplier(11);
    public static final FlagSupplier INDEX_12 = new FlagSupplier(12);
    public static final FlagSupplier INDEX_13 = new FlagSupplier(13);
    public static final FlagSupplier INDEX_14 = new FlagSupplier(14);
    public static final FlagSupplier INDEX_15 = new FlagSupplier(15);
    public static final FlagSupplier INDEX_16 = new FlagSupplier(16);
    public static final FlagSupplier INDEX_17 = new FlagSupplier(17);
    public static final FlagSupplier INDEX_18 = new FlagSupplier(18);
    public static final FlagSupplier INDEX_19 = new FlagSupplier(19);
    public static final FlagSupplier INDEX_20 = new FlagSupplier(20);
    public static final FlagSupplier INDEX_21 = new FlagSupplier(21);
    public static final FlagSupplier INDEX_23 = new FlagSupplier(23);
    public static final FlagSupplier INDEX_24 = new FlagSupplier(24);
    public static final FlagSupplier INDEX_25 = new FlagSupplier(25);
    public static final FlagSupplier INDEX_26 = new FlagSupplier(26);
    public static final FlagSupplier INDEX_27 = new FlagSupplier(27);
    public static final FlagSupplier INDEX_28 = new FlagSupplier(28);
    /**
     * Selects the branch in fetchValue; it is never checked, so any int is accepted, and values
     * without a case read the fallback flag.
     */
    public final int index;

    public FlagSupplier(int i) {
        this.index = i;
    }

    /**
     * Resolves a name in two steps using the supplied lookup rather than this object. A non-zero
     * strict id (asked for with the flag true) sets selection to 1. Otherwise a non-zero id from
     * the default lookup is kept in fallbackId and sets selection to -1. When both give 0,
     * selection keeps whatever value LookupResult starts with. Passing this object as the lookup
     * routes both steps to ResourceIdResolver.
     */
    @Override
    public final LookupResult resolve(Context context, String str, ResourceIdLookup resourceIdLookup) {
        LookupResult result = new LookupResult();
        result.resourceId = resourceIdLookup.findResourceId(context, str, true);
        if (result.resourceId != 0) {
            result.selection = 1;
        } else {
            // Reached only when the strict lookup gave 0, so resourceId is always 0 whenever
            // fallbackId is set.
            result.fallbackId = resourceIdLookup.findResourceIdOrDefault(context, str);
            if (result.fallbackId != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

    /**
     * Delegates straight to ResourceIdResolver and passes the flag through unchanged.
     */
    @Override
    public final int findResourceId(Context context, String str, boolean z) {
        return ResourceIdResolver.findId(context, str, z);
    }

    /**
     * Delegates to the default lookup of ResourceIdResolver.
     */
    @Override
    public final int findResourceIdOrDefault(Context context, String str) {
        return ResourceIdResolver.findDefaultId(context, str);
    }

    /**
     * Returns a value whose type depends on the index, so each caller must cast to what its index
     * yields. Indexes 0–2, 4, 12, 26 and 27 give a Boolean. Indexes 3, 8, 11, 13–15, 17–19 and 21
     * give a Long. Indexes 5, 6, 9, 10, 20 and 25 give an Integer. Indexes 7, 16, 23 and 24 give a
     * String. Index 22, 28 and unknown indexes give whatever FallbackFlag.read returns. This class
     * caches nothing; each call reads the flag again.
     */
    @Override
    public final Object fetchValue() {
        Boolean bool;
        switch (this.index) {
            // Cases 0–2 read rollout booleans with defaults false, true and true, then re-box each
            // result as a new Boolean instance.
            case 0:
                RolloutFlagsHolder.INSTANCE.get();
                bool = (Boolean) RolloutFlags.FACTORY.booleanFlag("45771837", 10, false).get();
                return new Boolean(bool.booleanValue());
            case 1:
                RolloutFlagsHolder.INSTANCE.get();
                bool = (Boolean) RolloutFlags.FACTORY.booleanFlag("45770414", 13, true).get();
                return new Boolean(bool.booleanValue());
            case 2:
                RolloutFlagsHolder.INSTANCE.get();
                bool = (Boolean) RolloutFlags.FACTORY.booleanFlag("45770417", 14, true).get();
                return new Boolean(bool.booleanValue());
            case 3:
                // Most remaining cases call get on a holder and then read ConfigFlags, passing an
                // int, a flag name and a default; case 4 reads AttributionFlags and case 19 reads
                // TestFlags instead.
                List list = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(1, "measurement.app_uninstalled_additional_ad_id_cache_time", 3600000L).get();
            case 4:
                List list2 = FlagRegistry.FLAGS;
                AttributionFlagsHolder.INSTANCE.get();
                return (Boolean) AttributionFlags.FACTORY.booleanFlag("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", 2, true).get();
            case 5:
                List list3 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                // Cases 5, 6, 9, 10, 20 and 25 narrow the Long to int with a plain cast, which
                // keeps only the low 32 bits: a stored 4294967306 comes back as 10, while the
                // default -1 of case 9 stays -1.
                return (int) ((Long) ConfigFlags.FACTORY.longFlag(12, "45776281", 10L).get()).longValue();
            case 6:
                List list4 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (int) ((Long) ConfigFlags.FACTORY.longFlag(79, "measurement.upload.max_realtime_events_per_day", 10L).get()).longValue();
            case 7:
                List list5 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (String) ConfigFlags.FACTORY.stringFlag(48, "measurement.sgtm.service_upload_apps_list", "com.example.storefront").get();
            case 8:
                List list6 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(56, "measurement.sgtm.upload.retry_interval", 120000L).get();
            case 9:
                List list7 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (int) ((Long) ConfigFlags.FACTORY.longFlag(41, "measurement.sgtm.batch.retry_max_count", -1L).get()).longValue();
            case 10:
                List list8 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (int) ((Long) ConfigFlags.FACTORY.longFlag(50, "45784435", 50L).get()).longValue();
            case 11:
                List list9 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(53, "measurement.sgtm.upload.min_delay_after_background", 600000L).get();
            case 12:
                List list10 = FlagRegistry.FLAGS;
                // Cases 12 and 27 read the value of their holder's supplier into a local before
                // reading the flag, instead of calling get on the holder.
                ExperimentFlags experimentFlags = (ExperimentFlags) ExperimentFlagsHolder.INSTANCE.supplier.value;
                return (Boolean) ExperimentFlags.FACTORY.booleanFlag("45845613", 4, false).get();
            case 13:
                List list11 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(39, "measurement.sgtm.batch.long_queuing_threshold", 14400000L).get();
            case 14:
                List list12 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(70, "measurement.upload.interval", 3600000L).get();
            case 15:
                List list13 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(26, "measurement.alarm_manager.minimum_interval", 60000L).get();
            case 16:
                List list14 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (String) ConfigFlags.FACTORY.stringFlag(7, "measurement.config.url_authority", "app-measurement.com").get();
            case 17:
                List list15 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(15, "measurement.upload.google_signal_max_queue_time", 605000L).get();
            case 18:
                List list16 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                // The default is 1000, in milliseconds as the flag name states.
                return (Long) ConfigFlags.FACTORY.longFlag(37, "measurement.service_client.reconnect_millis", 1000L).get();
            case 19:
                List list17 = FlagRegistry.FLAGS;
                TestFlagsHolder.INSTANCE.get();
                return (Long) TestFlags.FACTORY.longFlag(4, "measurement.test.long_flag", -1L).get();
            case 20:
                List list18 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (int) ((Long) ConfigFlags.FACTORY.longFlag(21, "measurement.experiment.max_ids", 50L).get()).longValue();
            case 21:
                List list19 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Long) ConfigFlags.FACTORY.longFlag(66, "measurement.sdk.attribution.cache.ttl", 604800000L).get();
            case 22:
            // Index 22, INDEX_28 and any index without a case all end here, and the type they
            // return is set by FallbackFlag.read rather than by this switch.
            default:
                List list20 = FlagRegistry.FLAGS;
                return FallbackFlag.read();
            case 23:
                List list21 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (String) ConfigFlags.FACTORY.stringFlag(63, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
            case 24:
                List list22 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (String) ConfigFlags.FACTORY.stringFlag(14, "measurement.rb.attribution.event_params", "value|currency").get();
            case 25:
                List list23 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (int) ((Long) ConfigFlags.FACTORY.longFlag(59, "measurement.rb.attribution.max_retry_delay_seconds", 16L).get()).longValue();
            case 26:
                List list24 = FlagRegistry.FLAGS;
                ConfigFlagsHolder.INSTANCE.get();
                return (Boolean) ConfigFlags.FACTORY.booleanFlag("measurement.config.notify_trigger_uris_on_backgrounded", 30, true).get();
            case 27:
                List list25 = FlagRegistry.FLAGS;
                FeatureFlags featureFlags = (FeatureFlags) FeatureFlagsHolder.INSTANCE.supplier.value;
                // Reads one static FLAG instead of building a flag from a factory with a name and
                // a default.
                return (Boolean) FeatureFlags.FLAG.get();
        }
    }
}
