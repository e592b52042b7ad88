/*
 * Maps a fixed set of integer indexes to runtime configuration values. Each public constant wraps
 * one index, and get() switches on that index. Each case builds one flag from a factory, using a
 * key, a second number and a default, and returns its current value as a Boolean, Long, Integer or
 * String. Integer-typed flags are read as long flags and narrowed with an int cast. Any index
 * without its own case falls through to a shared default, and the listener callback ignores its
 * input.
 */
package valvovia;

import java.util.List;

public final class ConfigFlag implements FlagProvider, AnalyticsListener2 {
    /**
     * The number passed to each constant selects the case in get(). The suffix of each name
     * matches that number, and the prefix matches the type returned; for example, BOOLEAN_FLAG_26
     * reaches case 26 and gets a Boolean.
     */
    public static final ConfigFlag BOOLEAN_FLAG_0 = new ConfigFlag(0);
    public static final ConfigFlag BOOLEAN_FLAG_1 = new ConfigFlag(1);
    public static final ConfigFlag BOOLEAN_FLAG_12 = new ConfigFlag(12);
    public static final ConfigFlag BOOLEAN_FLAG_2 = new ConfigFlag(2);
    public static final ConfigFlag BOOLEAN_FLAG_26 = new ConfigFlag(26);
    public static final ConfigFlag BOOLEAN_FLAG_27 = new ConfigFlag(27);
    public static final ConfigFlag BOOLEAN_FLAG_3 = new ConfigFlag(3);
    public static final ConfigFlag BOOLEAN_FLAG_4 = new ConfigFlag(4);
    /**
     * Index 29 has no case of its own, so this constant always takes the default branch.
     */
    public static final ConfigFlag DEFAULT_INT_FLAG = new ConfigFlag(29);
    public static final ConfigFlag INT_FLAG_16 = new ConfigFlag(16);
    public static final ConfigFlag INT_FLAG_17 = new ConfigFlag(17);
    public static final ConfigFlag INT_FLAG_19 = new ConfigFlag(19);
    public static final ConfigFlag INT_FLAG_20 = new ConfigFlag(20);
    public static final ConfigFlag INT_FLAG_21 = new ConfigFlag(21);
    public static final ConfigFlag INT_FLAG_24 = new ConfigFlag(24);
    public static final ConfigFlag INT_FLAG_25 = new ConfigFlag(25);
    public static final ConfigFlag INT_FLAG_9 = new ConfigFlag(9);
    public static final ConfigFlag LONG_FLAG_10 = new ConfigFlag(10);
    public static final ConfigFlag LONG_FLAG_13 = new ConfigFlag(13);
    public static final ConfigFlag LONG_FLAG_14 = new ConfigFlag(14);
    public static final ConfigFlag LONG_FLAG_15 = new ConfigFlag(15);
    public static final ConfigFlag INT_FLAG_5 = new ConfigFlag(5);
    public static final ConfigFlag LONG_FLAG_8 = new ConfigFlag(8);
    public static final ConfigFlag STRING_FLAG_11 = new ConfigFlag(11);
    public static final ConfigFlag STRING_FLAG_18 = new ConfigFlag(18);
    public static final ConfigFlag STRING_FLAG_22 = new ConfigFlag(22);
    public static final ConfigFlag STRING_FLAG_23 = new ConfigFlag(23);
    public static final ConfigFlag STRING_FLAG_6 = new ConfigFlag(6);
    public static final ConfigFlag STRING_FLAG_7 = new ConfigFlag(7);
    /**
     * Set once in the constructor and never range-checked, so any value without a matching case
     * reaches the default branch.
     */
    public final int index;

    public ConfigFlag(int i) {
        this.index = i;
    }

    /**
     * The empty body drops every message passed through the listener interface.
     */
    @Override // valvovia.AnalyticsListener2
    public void onMessage(String str, String str2) {
    }

    /**
     * Calls the factory's create method on every invocation and reads the result at once. This
     * class keeps no cached value.
     */
    @Override // valvovia.FlagProvider
    public Object get() {
        switch (this.index) {
            case 0: {
                // The holder's get() runs first and its result is not kept. The flag is then
                // created from the static factory.
                ExperimentFlags.INSTANCE.get();
                // Unboxing into a primitive boolean throws NullPointerException if the flag yields
                // null, and ClassCastException if it yields a non-Boolean.
                boolean booleanValue = (Boolean) ExperimentFlagsImpl.FACTORY.createBoolean("45770413", 16, true).get();
                return new Boolean(booleanValue);
            }
            case 1: {
                ExperimentFlags.INSTANCE.get();
                boolean booleanValue = (Boolean) ExperimentFlagsImpl.FACTORY.createBoolean("45770416", 19, true).get();
                return new Boolean(booleanValue);
            }
            case 2: {
                // The cast checks that the supplier holds a GateFlagsImpl and throws
                // ClassCastException otherwise. The value is then read from the static FLAG, not
                // through the cast object.
                GateFlagsImpl impl = (GateFlagsImpl) GateFlags.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) GateFlagsImpl.FLAG.get();
                return new Boolean(booleanValue);
            }
            case 3: {
                // Reading the static FLAGS field makes sure FlagRegistry is initialized before the
                // flag is built. The same read opens every later case and the default branch.
                List flags = FlagRegistry.FLAGS;
                AttributionFlags.INSTANCE.get();
                // Unlike cases 0 to 2, the Boolean is returned without unboxing, so a null from
                // the flag reaches the caller instead of throwing.
                return (Boolean) AttributionFlagsImpl.FACTORY.createBoolean("measurement.rb.attribution.uuid_generation", 6, true).get();
            }
            case 4: {
                List flags = FlagRegistry.FLAGS;
                AttributionFlags.INSTANCE.get();
                return (Boolean) AttributionFlagsImpl.FACTORY.createBoolean("measurement.rb.attribution.service.trigger_uris_high_priority", 1, true).get();
            }
            case 5: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                // Integer flags are read as Long and narrowed with (int), which keeps only the low
                // 32 bits. The default 50000 stays 50000, but a stored 4294967297 would become 1.
                // The int is then autoboxed to Integer for the Object return.
                return (int) ((Long) ServiceFlagsImpl.FACTORY.createLong(77, "measurement.upload.max_public_events_per_day", 50000L).get()).longValue();
            }
            case 6: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (String) ServiceFlagsImpl.FACTORY.createString(83, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 7: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                // The default is one comma-separated String, returned unsplit; turning it into
                // separate codes is left to the caller.
                return (String) ServiceFlagsImpl.FACTORY.createString(49, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
            }
            case 8: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                // Long flags are returned as read, with no narrowing.
                return (Long) ServiceFlagsImpl.FACTORY.createLong(40, "measurement.sgtm.batch.retry_interval", 120000L).get();
            }
            case 9: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (int) ((Long) ServiceFlagsImpl.FACTORY.createLong(51, "measurement.sgtm.upload.batches_retrieval_limit", 5L).get()).longValue();
            }
            case 10: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (Long) ServiceFlagsImpl.FACTORY.createLong(5, "measurement.config.cache_time", 86400000L).get();
            }
            case 11: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (String) ServiceFlagsImpl.FACTORY.createString(44, "45811201",
                        "de.aboutyou.mobile.app,de.zalando.prive,it.gruppobper.ams.android.bper,com.measurement.testapp,com.ingka.ikea.app,net.skyscanner.android.main,pl.com.rossmann.centauros")
                        .get();
            }
            case 12: {
                List flags = FlagRegistry.FLAGS;
                // As in case 2, the cast only checks the supplier's type. Here, though, the value
                // comes from the factory rather than a static FLAG.
                PackageFlagsImpl impl = (PackageFlagsImpl) PackageFlags.INSTANCE.supplier.value;
                return (Boolean) PackageFlagsImpl.FACTORY.createBoolean("45849586", 5, true).get();
            }
            case 13: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (Long) ServiceFlagsImpl.FACTORY.createLong(68, "measurement.upload.backoff_period", 43200000L).get();
            }
            case 14: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (Long) ServiceFlagsImpl.FACTORY.createLong(9, "measurement.upload.debug_upload_interval", 1000L).get();
            }
            case 15: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (Long) ServiceFlagsImpl.FACTORY.createLong(33, "measurement.upload.refresh_blacklisted_config_interval", 604800000L).get();
            }
            case 16: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (int) ((Long) ServiceFlagsImpl.FACTORY.createLong(81, "measurement.upload.retry_count", 6L).get()).longValue();
            }
            case 17: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (int) ((Long) ServiceFlagsImpl.FACTORY.createLong(22, "measurement.audience.filter_result_max_count", 200L).get()).longValue();
            }
            case 18: {
                List flags = FlagRegistry.FLAGS;
                TestFlags.INSTANCE.get();
                return (String) TestFlagsImpl.FACTORY.createString(5, "measurement.test.string_flag", "---").get();
            }
            case 19: {
                List flags = FlagRegistry.FLAGS;
                TestFlags.INSTANCE.get();
                // The int cast keeps the sign, so a value of -2, the default given here, comes out
                // as Integer -2.
                return (int) ((Long) TestFlagsImpl.FACTORY.createLong(3, "measurement.test.int_flag", -2L).get()).longValue();
            }
            case 20: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (int) ((Long) ServiceFlagsImpl.FACTORY.createLong(19, "measurement.upload.max_event_parameter_value_length", 500L).get()).longValue();
            }
            case 21: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (int) ((Long) ServiceFlagsImpl.FACTORY.createLong(80, "measurement.upload.max_batch_size", 65536L).get()).longValue();
            }
            case 22: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (String) ServiceFlagsImpl.FACTORY.createString(65, "measurement.rb.attribution.uri_scheme", "https").get();
            }
            case 23: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (String) ServiceFlagsImpl.FACTORY.createString(31, "measurement.rb.attribution.app_allowlist", "").get();
            }
            case 24: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (int) ((Long) ServiceFlagsImpl.FACTORY.createLong(71, "measurement.upload.max_bundle_size", 65536L).get()).longValue();
            }
            case 25: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (int) ((Long) ServiceFlagsImpl.FACTORY.createLong(24, "measurement.rb.max_trigger_registrations_per_day", 1000L).get()).longValue();
            }
            case 26: {
                List flags = FlagRegistry.FLAGS;
                ServiceFlags.INSTANCE.get();
                return (Boolean) ServiceFlagsImpl.FACTORY.createBoolean("measurement.config.default_flag_values", 10, true).get();
            }
            case 27: {
                List flags = FlagRegistry.FLAGS;
                ClientFlagsImpl impl = (ClientFlagsImpl) ClientFlags.INSTANCE.supplier.value;
                // This follows the same pattern as case 2: the cast type-checks the supplier, and
                // the Boolean comes from ClientFlagsImpl's static FLAG.
                return (Boolean) ClientFlagsImpl.FLAG.get();
            }
            default: {
                List flags = FlagRegistry.FLAGS;
                // Reached by any index not matched above, such as 29. The result is cast to int
                // and boxed as Integer.
                return (int) ServiceDefaults.getDefault();
            }
        }
    }
}
