/*
 * Implements one Function0 whose index selects what invoke returns. Depending on the index, it
 * returns fresh UUIDs, constant booleans and strings, a main-looper Handler, SDK versions, new
 * helper objects, or values read through AppGlobals.runOrDefault with preference actions. The
 * static fields cover indices 0 to 22. Indices 23 to 28 need a separately constructed instance,
 * and any other index falls to the default branch. Most branches build a new value on each call.
 * Index 9 also writes an updated counter back.
 */
package valvovia;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DefaultValueFactory2 extends LambdaBase implements Function0<Object> {
    public static final DefaultValueFactory2 randomUuidSupplier = new DefaultValueFactory2(0, 0);
    public static final DefaultValueFactory2 falseSupplier = new DefaultValueFactory2(0, 1);
    public static final DefaultValueFactory2 defaultTestTagSupplier = new DefaultValueFactory2(0, 2);
    public static final DefaultValueFactory2 uuidSupplier = new DefaultValueFactory2(0, 3);
    public static final DefaultValueFactory2 mainHandlerSupplier = new DefaultValueFactory2(0, 4);
    public static final DefaultValueFactory2 falseDefaultSupplier = new DefaultValueFactory2(0, 5);
    public static final DefaultValueFactory2 trueSupplier = new DefaultValueFactory2(0, 6);
    public static final DefaultValueFactory2 firstInitializationTimeSupplier = new DefaultValueFactory2(0, 7);
    public static final DefaultValueFactory2 configUpdateDateSupplier = new DefaultValueFactory2(0, 8);
    public static final DefaultValueFactory2 infoUpdatedVersionSupplier = new DefaultValueFactory2(0, 9);
    public static final DefaultValueFactory2 instanceIdSupplier = new DefaultValueFactory2(0, 10);
    public static final DefaultValueFactory2 lastInappChangeStateTimeSupplier = new DefaultValueFactory2(0, 11);
    public static final DefaultValueFactory2 localStateVersionSupplier = new DefaultValueFactory2(0, 12);
    public static final DefaultValueFactory2 logsRequestIdsSupplier = new DefaultValueFactory2(0, 13);
    public static final DefaultValueFactory2 requestPermissionCountSupplier = new DefaultValueFactory2(0, 14);
    public static final DefaultValueFactory2 unitSupplier = new DefaultValueFactory2(0, 15);
    public static final DefaultValueFactory2 nullSupplier = new DefaultValueFactory2(0, 16);
    public static final DefaultValueFactory2 sdkIntSupplier = new DefaultValueFactory2(0, 17);
    public static final DefaultValueFactory2 uuidStringSupplier = new DefaultValueFactory2(0, 18);
    public static final DefaultValueFactory2 lifecycleScreenEffectKeySupplier = new DefaultValueFactory2(0, 19);
    public static final DefaultValueFactory2 uuidGeneratorSupplier = new DefaultValueFactory2(0, 20);
    public static final DefaultValueFactory2 clockProviderSupplier = new DefaultValueFactory2(0, 21);
    public static final DefaultValueFactory2 sdkVersionSupplier = new DefaultValueFactory2(0, 22);
    /**
     * Selects the branch of invoke. The value is fixed at construction.
     */
    public final int index;

    /**
     * The registry argument is ignored, and the superclass always gets 0.
     */
    public DefaultValueFactory2(ComponentRegistry componentRegistry, int i) {
        super(0);
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        // Fallback returned when the instance id or the logs request ids come back null.
        String str = "";
        String str2 = null;
        // Every preference branch passes runOrDefault a fallback value first and a key-specific
        // action second.
        AppGlobals appGlobals = AppGlobalsProvider.instance;
        switch (i) {
            case 0:
                return UUID.randomUUID();
            case 1:
                return Boolean.FALSE;
            case 2:
                return "DEFAULT_TEST_TAG";
            case 3:
                return UUID.randomUUID();
            case 4:
                return new Handler(Looper.getMainLooper());
            case 5:
                return Boolean.FALSE;
            case 6:
                return Boolean.TRUE;
            case 7: {
                String str3 = (String) appGlobals.runOrDefault(null, new StringPreferenceAction("key_first_initialization_time", null, 0));
                // A missing or blank first initialization time is returned as null, so callers
                // never see an empty string for this key.
                return (str3 == null || StringsKt.isBlank(str3)) ? str2 : str3;
            }
            case 8:
                return ((Number) appGlobals.runOrDefault(0L, new LongPreferenceAction("key_config_update_date", 5))).longValue();
            case 9: {
                // Reads the stored version, with a fallback of 1. It then runs an action carrying
                // intValue + 1 for the same key and returns the value read before that. For
                // example, a stored 3 is returned as 3 while 4 is passed on.
                int intValue = ((Number) appGlobals.runOrDefault(1, new IntPreferenceAction("key_info_updated_version", 1, 0))).intValue();
                IntPreferenceAction nextVersionAction = new IntPreferenceAction("key_info_updated_version", intValue + 1, 1);
                appGlobals.runOrDefault(Unit.INSTANCE, nextVersionAction);
                return intValue;
            }
            case 10: {
                String str4 = (String) appGlobals.runOrDefault(null, new StringPreferenceAction("key_instance_id", null, 0));
                // A null instance id becomes "".
                return str4 == null ? str : str4;
            }
            case 11:
                // The stored long, with a fallback of 0, is wrapped in a boxed Timestamp value.
                return Timestamp.box_impl(Timestamp.constructor_impl(((Number) appGlobals.runOrDefault(0L,
                        new LongPreferenceAction("key_last_inapp_change_state_time", 5))).longValue()));
            case 12:
                return ((Number) appGlobals.runOrDefault(1, new IntPreferenceAction("local_state_version", 1, 0))).intValue();
            case 13: {
                String str5 = (String) appGlobals.runOrDefault("", new StringPreferenceAction("LOGS_REQUEST_IDS", "", 0));
                // A null result becomes "", even though the fallback is already "".
                return str5 == null ? str : str5;
            }
            case 14:
                return ((Number) appGlobals.runOrDefault(0, new IntPreferenceAction("key_request_permission_count", 0, 0))).intValue();
            case 15:
                return Unit.INSTANCE;
            case 16:
                return null;
            case 17:
                return Build.VERSION.SDK_INT;
            case 18:
                return UUID.randomUUID().toString();
            case 19:
                // Each call produces a different key, because a fresh random UUID follows the
                // fixed prefix.
                return "LifecycleScreenEffect" + UUID.randomUUID();
            case 20:
                return new UuidGenerator();
            case 21:
                return new ClockProvider();
            case 22:
                // Returns the same value as index 17.
                return Build.VERSION.SDK_INT;
            case 23:
                return new SessionSnapshotCache();
            case 24:
                return new CudStorage();
            case 25:
                return new Scheduler();
            case 26:
                return new NetworkStatus();
            case 27:
                return new DeviceInfo();
            case 28:
                return new NamedExpressionTemplateResolver();
            // Any index outside 0 to 28, including a negative one, returns the shared NoOpHandler.
            default:
                return NoOpHandler.instance;
        }
    }

    /**
     * Passes i to the superclass. The static fields pass 0.
     */
    public DefaultValueFactory2(int i, int i2) {
        super(i);
        this.index = i2;
    }
}
