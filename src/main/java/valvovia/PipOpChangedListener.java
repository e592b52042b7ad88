/*
 * Pushes the current picture-in-picture permission into the helper's enabledState each time the
 * watched app op changes. op and packageName are ignored, so every callback queries
 * isPipPermissionGranted again.
 */
package valvovia;

import android.app.AppOpsManager;

/** Re-reads the picture-in-picture permission whenever its app op changes. */
public final class PipOpChangedListener implements AppOpsManager.OnOpChangedListener {
    public final PipHelper pipHelper;

    public PipOpChangedListener(PipHelper pipHelper) {
        this.pipHelper = pipHelper;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        this.pipHelper.enabledState.setValue(Boolean.valueOf(this.pipHelper.isPipPermissionGranted()));
    }
}
