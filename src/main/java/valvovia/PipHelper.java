/*
 * Tracks whether picture-in-picture is allowed for this app. The constructor reads the device
 * feature and the current app-op mode once and seeds a MutableStateFlow with the result. That flow
 * is exposed read-only as enabledFlow. It then registers PipOpChangedListener on the
 * picture-in-picture op for this package. A static helper builds RemoteActions whose broadcasts
 * carry a control type back to this package.
 */
package valvovia;

import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Icon;
import android.os.Build;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class PipHelper {

    public final AppOpsManager appOpsManager;

    public final ApplicationInfo applicationInfo;

    public final Context context;

    public final StateFlow enabledFlow;

    public final MutableStateFlow enabledState;

    public final String packageName;

    public final boolean pipSupported;

    public PipHelper(Context context) {
        this.context = context;
        Object systemService = context.getSystemService("appops");
        systemService.getClass();
        final AppOpsManager appOpsManager = (AppOpsManager) systemService;
        this.appOpsManager = appOpsManager;
        this.applicationInfo = context.getApplicationInfo();
        this.packageName = context.getPackageName();
        this.pipSupported = context.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
        // Must run after the app-ops manager, application info, package name and feature flag are
        // set, because isPipPermissionGranted reads all of them.
        MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(isPipPermissionGranted());
        this.enabledState = state;
        this.enabledFlow = FlowKt.asStateFlow(state);
        // The watcher is registered only after the state flow exists, so the listener has a flow
        // to update.
        appOpsManager.startWatchingMode("android:picture_in_picture", packageName, new PipOpChangedListener(this));
    }

    /**
     * Title and content description both come from the same string resource.
     */
    public static RemoteAction createRemoteAction(int vectorDrawable, int actionName, int actionId, int controlType, Context context) {
        Icon icon = Icon.createWithResource(context, vectorDrawable);
        String title = context.getString(actionName);
        String description = context.getString(actionName);
        // The actionId request code keeps PendingIntents for different actions distinct, so one
        // action does not reuse another's intent. The package restriction limits the broadcast to
        // this app.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, actionId, new Intent("broadcast_control").setPackage(context.getPackageName()).putExtra("control_type", controlType), PendingIntent.FLAG_IMMUTABLE);
        return new RemoteAction(icon, title, description, broadcast);
    }

    public final boolean isPipPermissionGranted() {
        // On devices without the picture-in-picture feature, the mode is never queried and the
        // result is false.
        if (this.pipSupported) {
            Exception error;
            try {
                String packageName = this.packageName;
                ApplicationInfo applicationInfo = this.applicationInfo;
                // API 29 and later go through the AppOpsApi29 helper. Older versions use
                // checkOpNoThrow with the same uid and package.
                int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AppOpsApi29.checkPictureInPicture(this.appOpsManager, applicationInfo.uid, packageName) : this.appOpsManager.checkOpNoThrow("android:picture_in_picture", applicationInfo.uid, packageName);
                // Only MODE_ALLOWED counts as granted. Any other mode, such as ignored or default,
                // gives false.
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                error = e;
            }
            LogTag category = LogCategory.PIP;
            // Logging needs the shared logger; when it is unset, ErrorReporter2.illegalState is
            // called instead.
            if (LoggerHolder.logger != null) {
                LoggerHolder.log(LogLevel.ERROR, category, error, null);
            } else {
                ErrorReporter2.illegalState("logger must be initialized first");
            }
        }
        return false;
    }
}
