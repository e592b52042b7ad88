/*
 * Looks up an advertising identifier on a background thread and hands it to a listener on the main
 * thread. fetchAdvertisingId queues the lookup on a single-thread executor. lookupAndPost asks
 * Google Play services for the id and posts the answer to a main-looper Handler, which passes it
 * to the IAdvertisingId listener. If Play services are missing, limit ad tracking is on, the id is
 * null or the lookup fails, a device identifier is used with lmt "1"; a real advertising id
 * carries lmt "0".
 */
package nsk.ads.sdk.libsettings.advertisingIdtool;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdvertisingIdTool {
    /**
     * An ANDROID_ID equal to this value is skipped in favour of the next fallback.
     */
    static final String BUGGY_ANDROID_ID = "9774d56d682e549c";
    /**
     * With one worker thread, lookups from repeated fetchAdvertisingId calls run one at a time in
     * call order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Context context;
    private final IAdvertisingId iAdvertisingId;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public AdvertisingIdTool(Context context, IAdvertisingId iAdvertisingId) {
        // Only the application context is kept, since the queued task may outlive the context
        // passed in.
        this.context = context.getApplicationContext();
        this.iAdvertisingId = iAdvertisingId;
    }

    // Entry points used by the tasks posted to the main thread and the executor
    public static void dispatchSuccess(AdvertisingIdTool tool, Advertising advertising) {
        tool.notifySuccess(advertising);
    }

    public static void runLookup(AdvertisingIdTool tool) throws GooglePlayServicesRepairableException {
        tool.lookupAndPost();
    }

    private static String generateRandomAdvertisingId() {
        return UUID.randomUUID().toString();
    }

    /**
     * getAdvertisingIdInfo blocks, so this runs on the executor thread.
     * GooglePlayServicesRepairableException is not caught here.
     */
    private static Advertising getAdvertisingId(Context context) throws GooglePlayServicesRepairableException {
        if (!isGooglePlayServicesAvailable(context)) {
            return new Advertising(getDeviceUid(context), "1");
        }
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (advertisingIdInfo.isLimitAdTrackingEnabled()) {
                return new Advertising(getDeviceUid(context), "1");
            }
            String id = advertisingIdInfo.getId();
            if (id == null) {
                return new Advertising(getDeviceUid(context), "1");
            }
            return new Advertising(id, "0");
        } catch (GooglePlayServicesNotAvailableException | IOException | IllegalStateException unused) {
            return new Advertising(getDeviceUid(context), "1");
        }
    }

    /**
     * Three sources are tried in order: a non-empty ANDROID_ID other than BUGGY_ANDROID_ID, then a
     * non-empty Build.FINGERPRINT, then a new random UUID. Errors from the first two are
     * swallowed, so a value is always returned.
     */
    private static String getDeviceUid(Context context) {
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (!TextUtils.isEmpty(string) && !BUGGY_ANDROID_ID.equals(string)) {
                return string;
            }
        } catch (Throwable th) {
        }
        try {
            String fingerprint = Build.FINGERPRINT;
            if (fingerprint != null && !fingerprint.isEmpty()) {
                return fingerprint;
            }
        } catch (Throwable th) {
        }
        // A new UUID is made on each call, so this last fallback differs between lookups.
        return generateRandomAdvertisingId();
    }

    private static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            // A result of 0 is the success code; any other status or any exception counts as
            // unavailable.
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    private void lookupAndPost() throws GooglePlayServicesRepairableException {
        Advertising advertisingId = getAdvertisingId(this.context);
        // Only delivery moves to the main thread, so the listener always runs there.
        this.mainThreadHandler.post(() -> dispatchSuccess(this, advertisingId));
    }

    private void notifySuccess(Advertising advertising) {
        IAdvertisingId iAdvertisingId = this.iAdvertisingId;
        // A null listener is allowed, and the result is then dropped.
        if (iAdvertisingId != null) {
            iAdvertisingId.onSuccess(advertising);
        }
    }

    public void fetchAdvertisingId() {
        this.executor.execute(() -> {
            try {
                runLookup(this);
            } catch (GooglePlayServicesRepairableException e) {
                // The checked exception becomes an unchecked failure on the executor thread, and
                // no callback is made for that lookup.
                throw new RuntimeException(e);
            }
        });
    }

    public interface IAdvertisingId {
        void onSuccess(Advertising advertising);
    }

    public static final class Advertising {
        private final String advertisingId;
        private final String lmt;

        public Advertising(String advertisingId, String lmt) {
            this.advertisingId = advertisingId;
            this.lmt = lmt;
        }

        public String advertisingId() {
            return this.advertisingId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Advertising)) {
                return false;
            }
            Advertising advertising = (Advertising) obj;
            if (Objects.equals(this.advertisingId, advertising.advertisingId) && Objects.equals(this.lmt, advertising.lmt)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            String advertisingId = this.advertisingId;
            String lmt = this.lmt;
            // The hash is 31 * hash(advertisingId) + hash(lmt), matching equals on both fields;
            // for example, with both fields null the result is 0.
            return Objects.hashCode(lmt) + (Objects.hashCode(advertisingId) * 31);
        }

        public String lmt() {
            return this.lmt;
        }

        @Override
        public final String toString() {
            String[] strArr;
            // Names split from the string below are paired with these values by index, giving for
            // example Advertising[advertisingId=abc, lmt=0].
            Object[] objArr = {this.advertisingId, this.lmt};
            String names = "advertisingId;lmt";
            if (names.length() == 0) {
                strArr = new String[0];
            } else {
                strArr = names.split(";");
            }
            StringBuilder sb = new StringBuilder(Advertising.class.getSimpleName());
            sb.append("[");
            for (int i = 0; i < strArr.length; i++) {
                sb.append(strArr[i]);
                sb.append("=");
                sb.append(objArr[i]);
                if (i != strArr.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("]");
            return sb.toString();
        }
    }
}
