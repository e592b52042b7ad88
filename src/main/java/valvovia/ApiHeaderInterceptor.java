/*
 * An OkHttp interceptor that adds device and app identity to every outgoing request as query
 * parameters, and adds a bearer Authorization header when a token is present. Manufacturer, model,
 * install id, platform, app version and OS values are read once in the constructor and reused for
 * every request. The device type name and the token are fetched again on each call, so a new token
 * is used on the next request without rebuilding the interceptor.
 */
package valvovia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import com.belroro.repositories.device.DeviceRepository;
import com.belroro.repositories.source.network.AuthTokenHandler;

import java.io.IOException;
import java.util.UUID;

import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiHeaderInterceptor implements Interceptor {
    public final AuthTokenHandler tokenStore;
    public final String manufacturer;
    public final String model;
    public final UUID installId;
    public final String platform;
    public final String appVersion;
    public final String os;
    public final String osVersion;
    public final DeviceRepository deviceInfo;

    public ApiHeaderInterceptor(Context context, AuthTokenHandler tokenStore, DeviceRepository deviceInfo, BuildSettings buildConfig) {
        this.tokenStore = tokenStore;
        this.deviceInfo = deviceInfo;
        this.manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        this.installId = deviceInfo.getDeviceUUID();
        this.platform = buildConfig.platform;
        // Falls back to "unknown" when the package lookup throws or the package has no
        // versionName, so appVersion is never null.
        String str3 = "unknown";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String str4 = packageInfo.versionName;
            if (str4 != null) {
                str3 = str4;
            }
        } catch (Exception unused) {
        }
        this.appVersion = str3;
        this.os = "android";
        // Joins the release name and SDK level with a slash, e.g. release "13" with SDK 33 gives
        // "13/33".
        this.osVersion = android.os.Build.VERSION.RELEASE + "/" + android.os.Build.VERSION.SDK_INT;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request okreq = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already carries one of
        // these names ends up with that parameter twice.
        HttpUrl.Builder url = okreq.url().newBuilder()
                .addQueryParameter("deviceType", this.deviceInfo.getDeviceTypeName())
                .addQueryParameter("deviceVendor", this.manufacturer)
                .addQueryParameter("deviceModel", model)
                .addQueryParameter("deviceId", installId.toString())
                .addQueryParameter("platform", this.platform)
                .addQueryParameter("appVersion", this.appVersion)
                .addQueryParameter("os", this.os)
                .addQueryParameter("osVersion", this.osVersion);


        Request.Builder builder = okreq.newBuilder().url(url.build());
        // Empty or whitespace-only tokens send no header. The token value is read twice, once for
        // this check and once to build the header.
        if (!StringsKt.isBlank((CharSequence) this.tokenStore.getToken().getValue())) {
            builder.addHeader("Authorization", "Bearer " + this.tokenStore.getToken().getValue());
        }
        return chain.proceed(builder.build());
    }
}
