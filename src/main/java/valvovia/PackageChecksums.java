/*
 * Static wrappers over Android platform calls. Two overloads request checksums of a named package
 * with a required-types value of 8, and differ only in the listener type they pass. A further
 * method flags a NetworkRequest.Builder to include networks of other UIDs.
 */
package valvovia;

import android.content.pm.PackageManager;
import android.media.metrics.LogSessionId;
import android.net.NetworkRequest;

import com.google.ads.interactivemedia.v3.internal.zzge;
import com.google.ads.interactivemedia.v3.internal.zzkg;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PackageChecksums {
    public static void createNoLogSession() {
        LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void requestChecksums(PackageManager packageManager, String str, ArrayList list, zzge zzgeVar) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passing false leaves split APKs out; the list supplies the trusted installer
        // certificates, and the last argument receives the result asynchronously.
        packageManager.requestChecksums(str, false, 8, list, zzgeVar);
    }

    public static void requestChecksums(PackageManager packageManager, String str, ArrayList list, zzkg zzkgVar) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, list, zzkgVar);
    }

    public static void setIncludeOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }
}
