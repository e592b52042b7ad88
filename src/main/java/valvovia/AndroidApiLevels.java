/*
 * Reads the platform's SDK extension versions once, when the class is initialized, and exposes
 * them as constants that stay 0 on devices below Android R, where SdkExtensions does not exist.
 */
package valvovia;

import android.os.Build;

public final class AndroidApiLevels {

    public static final AndroidApiLevels INSTANCE = new AndroidApiLevels();
    public static final int SDK_EXTENSION_1000000;
    public static final int SDK_R_EXTENSION;
    public static final int SDK_S_EXTENSION;
    public static final int SDK_T_EXTENSION;

    static {
        // The R guard is needed because SdkExtensions only exists from R; every field here uses
        // the same guard.
        SDK_R_EXTENSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) : 0;
        SDK_S_EXTENSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) : 0;
        SDK_T_EXTENSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU) : 0;
        SDK_EXTENSION_1000000 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? android.os.ext.SdkExtensions.getExtensionVersion(1000000) : 0;
    }

    private AndroidApiLevels() {
    }
}
