/*
 * Supplies default values through a single Function0 class, where the index field picks what
 * invoke returns. Indices 0 to 13 read stored settings through AppGlobals.safeCalls, each with its
 * own fallback. Indices 14 to 21 and 25 create a new object on every call, and 22 and 26 throw
 * IllegalStateException. The others return null, Unit.INSTANCE, or a value taken from UncRegistry
 * or ComposeUtils3. Each static instance is built with arity 0 and a distinct index from 0 to 27.
 */
package valvovia;

import android.os.Bundle;

import cloud.galvenor.mobile_sdk.pushes.PushTokenKt$toTokensMap$1$pushTokenMapType$1;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DefaultValues extends LambdaBase implements Function0<Object> {
    /**
     * An instance's index, not its field name, fixes its branch in invoke, so renaming or
     * reordering these fields must keep each number.
     */
    public static final DefaultValues deviceUuid = new DefaultValues(0, 0);
    public static final DefaultValues hostAppName = new DefaultValues(0, 1);
    public static final DefaultValues inAppConfig = new DefaultValues(0, 2);
    public static final DefaultValues inAppGeo = new DefaultValues(0, 3);
    public static final DefaultValues isFirstInitialization = new DefaultValues(0, 4);
    public static final DefaultValues isNotificationEnabled = new DefaultValues(0, 5);
    public static final DefaultValues lastInfoUpdateTime = new DefaultValues(0, 6);
    public static final DefaultValues operationsDomain = new DefaultValues(0, 7);
    public static final DefaultValues pushTokens = new DefaultValues(0, 8);
    public static final DefaultValues shownIds = new DefaultValues(0, 9);
    public static final DefaultValues inAppMetadata = new DefaultValues(0, 10);
    public static final DefaultValues userVisitCount = new DefaultValues(0, 11);
    public static final DefaultValues uuidDebugEnabled = new DefaultValues(0, 12);
    public static final DefaultValues sdkVersionCode = new DefaultValues(0, 13);
    public static final DefaultValues firstGson = new DefaultValues(0, 14);
    public static final DefaultValues secondGson = new DefaultValues(0, 15);
    public static final DefaultValues linkedHashMap = new DefaultValues(0, 16);
    public static final DefaultValues registryValue = new DefaultValues(0, 17);
    public static final DefaultValues bundle = new DefaultValues(0, 18);
    public static final DefaultValues initialStateHolder = new DefaultValues(0, 19);
    public static final DefaultValues resultStateHolder = new DefaultValues(0, 20);
    public static final DefaultValues screenStateHolder = new DefaultValues(0, 21);
    public static final DefaultValues screenContainerMissing = new DefaultValues(0, 22);
    public static final DefaultValues composeDefault = new DefaultValues(0, 23);
    public static final DefaultValues nullValue = new DefaultValues(0, 24);
    public static final DefaultValues randomUuid = new DefaultValues(0, 25);
    public static final DefaultValues navigationMissing = new DefaultValues(0, 26);
    public static final DefaultValues unitValue = new DefaultValues(0, 27);
    /**
     * Selects the branch in invoke. Values of 28 and above reach the last two branches, which no
     * static instance uses.
     */
    public final int index;

    /**
     * Ignores marker and always passes arity 0 to LambdaBase.
     */
    public DefaultValues(CreationMarker marker, int index) {
        super(0);
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        int i = this.index;
        // Each stored-setting branch passes runOrDefault a fallback value and a reader for one
        // key, then casts the result to the type of that fallback.
        SafeCallWrapper safeCallWrapper = AppGlobals.safeCalls;
        switch (i) {
            case 0:
                String str2 = (String) safeCallWrapper.runOrDefault(null, new PreferenceWriter("key_device_uuid", null, 0));
                // A null string becomes "", so indices 0 to 3, 9 and 10 never return null.
                return str2 == null ? "" : str2;
            case 1:
                String str3 = (String) safeCallWrapper.runOrDefault(null, new PreferenceWriter("key_host_app_name", null, 0));
                return str3 == null ? "" : str3;
            case 2:
                String str4 = (String) safeCallWrapper.runOrDefault(null, new PreferenceWriter("IN_APP_CONFIG", null, 0));
                return str4 == null ? "" : str4;
            case 3:
                String str5 = (String) safeCallWrapper.runOrDefault(null, new PreferenceWriter("IN_APP_GEO", null, 0));
                return str5 == null ? "" : str5;
            case 4:
                Boolean bool = (Boolean) safeCallWrapper.runOrDefault(Boolean.TRUE, new InAppStorageAccess("key_is_first_initialization", 4));
                // Null-checks the Boolean, so a missing value fails here instead of at the caller;
                // the fallback passed in is TRUE.
                bool.getClass();
                return bool;
            case 5:
                Boolean bool2 = (Boolean) safeCallWrapper.runOrDefault(Boolean.TRUE, new InAppStorageAccess("key_is_notification_enabled", 4));
                bool2.getClass();
                return bool2;
            case 6:
                // Widens whatever Number comes back to a long; the fallback is 0L.
                return Long.valueOf(((Number) safeCallWrapper.runOrDefault(0L, new InAppStorageAccess("key_last_info_update_time", 5))).longValue());
            case 7:
                String str6 = (String) safeCallWrapper.runOrDefault(null, new PreferenceWriter("key_operations_domain_from_config", null, 0));
                // Unlike the other string keys, an absent or blank domain such as "   " yields
                // null instead of an empty string.
                if (str6 == null || StringsKt.isBlank(str6)) {
                    return null;
                }
                return str6;
            case 8:
                String str7 = (String) safeCallWrapper.runOrDefault(null, new PreferenceWriter("key_push_tokens", null, 0));
                try {
                    ConstructorMarkerHolder2 companion = CatchingResult.Companion;
                    Type type = new PushTokenKt$toTokensMap$1$pushTokenMapType$1().getType();
                    // str7 may be null, and Gson returns null for a null JSON string. The getClass
                    // check then throws, and the catch turns that case into an empty map as well.
                    Object fromJson = new Gson().fromJson(str7, type);
                    fromJson.getClass();
                    result = (Map) fromJson;
                } catch (Throwable th) {
                    ConstructorMarkerHolder2 companion = CatchingResult.Companion;
                    result = new Failure(th);
                }
                EmptyMap emptyMap = EmptyMap.instance;
                emptyMap.getClass();
                // Any failure inside the try, including malformed JSON, a null result or a non-Map
                // value, gives the shared EmptyMap.instance instead of propagating.
                return (Map) (result instanceof Failure ? emptyMap : result);
            case 9:
                // These keys use "" both as the reader's default and as the fallback, and still
                // map a null result to "".
                String str8 = (String) safeCallWrapper.runOrDefault("", new PreferenceWriter("SHOWN_IDS", "", 0));
                return str8 == null ? "" : str8;
            case 10:
                String str9 = (String) safeCallWrapper.runOrDefault("", new PreferenceWriter("key_inapp_metadata", "", 0));
                return str9 == null ? "" : str9;
            case 11:
                // Visit count falls back to 0 and the sdk version code below falls back to -1;
                // both are narrowed from Number to int.
                return Integer.valueOf(((Number) safeCallWrapper.runOrDefault(0, new NumberStorageAccess("key_user_visit_count", 0, 0))).intValue());
            case 12:
                Boolean bool3 = (Boolean) safeCallWrapper.runOrDefault(Boolean.TRUE, new InAppStorageAccess("key_uuid_debug_enabled", 4));
                bool3.getClass();
                return bool3;
            case 13:
                return Integer.valueOf(((Number) safeCallWrapper.runOrDefault(-1, new NumberStorageAccess("key_sdk_version_code", -1, 0))).intValue());
            case 14:
                return new Gson();
            case 15:
                return new Gson();
            case 16:
                return new LinkedHashMap();
            case 17:
                return UncRegistry.registry.get();
            case 18:
                return new Bundle();
            case 19:
                return new InitialStateHolder();
            case 20:
                return new ResultStateHolder();
            case 21:
                return new ScreenStateHolder();
            case 22:
                // Reading this default throws with a message that names the missing container;
                // index 26 does the same for navigation.
                throw new IllegalStateException("There is no MultiScreenContainer in hierarchy, or maybe you override provideCompositionLocal and forgot to call supper.");
            case 23:
                return ComposeUtils3.defaultValue();
            case 24:
                return null;
            case 25:
                // Yields a new random UUID string on every call, never a stored one.
                return UUID.randomUUID().toString();
            case 26:
                throw new IllegalStateException("There is no LocalStackNavigation in hierarchy, or maybe you override provideCompositionLocal and forgot to call supper.");
            case 27:
                return Unit.INSTANCE;
            // Reached only through a public constructor given an index of 28 or above.
            case 28:
                return new WrappedPolicy(new PolicyPair(new FirstPolicy(), new SecondPolicy()));
            default:
                return new WrappedHandler(new HandlerChain(new HandlerSource()));
        }
    }

    /**
     * Used by every static instance; arity goes to LambdaBase and index selects the branch.
     */
    public DefaultValues(int arity, int index) {
        super(arity);
        this.index = index;
    }
}
