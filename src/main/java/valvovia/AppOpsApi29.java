/*
 * Wraps the picture-in-picture app-op check for one uid and package.
 */
package valvovia;

import android.app.AppOpsManager;

/** App-op checks that need API 29. */
public final class AppOpsApi29 {
    private AppOpsApi29() {
    }

    public static int checkPictureInPicture(AppOpsManager appOpsManager, int uid, String packageName) {
        // Returns the op's mode instead of throwing.
        return appOpsManager.unsafeCheckOpNoThrow("android:picture_in_picture", uid, packageName);
    }
}
