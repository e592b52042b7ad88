/*
 * Wraps another KeyValueStore and forwards every read, write and observe call to it unchanged,
 * adding only null checks on the wrapped store and on the key passed to observe. It also publishes
 * a fixed set of CacheKey constants, built once in the static block, for flags such as onboarding
 * or biometric settings and for keys named after the latest SMS, OTP, confirm and complaint times.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public final class GeneralRepository implements KeyValueStore {
    public static final CacheKey biometricEnabledKey;
    public static final CacheKey internetConnectionShownKey;
    public static final CacheKey kidsBannerShouldShowKey;
    public static final CacheKey latestComplaintTimeKey;
    public static final CacheKey latestRequestConfirmTimeKey;
    public static final CacheKey latestRequestOtpTimeKey;
    public static final CacheKey latestSendSmsTimeKey;
    public static final CacheKey notificationPermitRequestKey;
    public static final CacheKey onboardingShownKey;
    public static final CacheKey pinOnboardingShownKey;
    /**
     * Fixed at construction; every override returns whatever this store returns, including its
     * suspension result.
     */
    public final KeyValueStore delegate;

    static {
        latestSendSmsTimeKey = new CacheKey("LATEST_SEND_SMS_TIME_KEY");
        biometricEnabledKey = new CacheKey("SETTINGS_BIOMETRIC_ENABLED");
        pinOnboardingShownKey = new CacheKey("PIN_ONBOARDING_IS_SHOWED");
        latestRequestConfirmTimeKey = new CacheKey("LATEST_REQUEST_CONFIRM_TIME_KEY");
        latestRequestOtpTimeKey = new CacheKey("LATEST_REQUEST_OTP_TIME_KEY");
        latestComplaintTimeKey = new CacheKey("LATEST_COMPLAINT_TIME_KEY");
        notificationPermitRequestKey = new CacheKey("SETTINGS_NOTIFICATION_PERMIT_REQUEST");
        onboardingShownKey = new CacheKey("ONBOARDING_IS_SHOWED");
        kidsBannerShouldShowKey = new CacheKey("KIDS_BANNER_SHOULD_SHOW");
        internetConnectionShownKey = new CacheKey("INTERNET_CONNECTION_IS_SHOWED");
    }

    public GeneralRepository(KeyValueStore keyValueStore) {
        // getClass throws NullPointerException for a null store, so a repository never holds a
        // null delegate.
        keyValueStore.getClass();
        this.delegate = keyValueStore;
    }

    @Override // valvovia.KeyValueStore
    public final Object getInt(CacheKey cacheKey, Integer num, ValueAdapter adapter, Continuation continuation) {
        return this.delegate.getInt(cacheKey, num, adapter, continuation);
    }

    @Override // valvovia.KeyValueStore
    public final Object getOrDefault(CacheKey cacheKey, Object obj, Continuation continuation) {
        return this.delegate.getOrDefault(cacheKey, obj, continuation);
    }

    @Override // valvovia.KeyValueStore
    public final ValueStream observe(CacheKey cacheKey, Object obj) {
        // Only observe checks its key here; the other methods pass a null key straight through.
        cacheKey.getClass();
        return this.delegate.observe(cacheKey, obj);
    }

    @Override // valvovia.KeyValueStore
    public final Object set(CacheKey cacheKey, Object obj, Continuation continuation) {
        return this.delegate.set(cacheKey, obj, continuation);
    }
}
