/*
 * Two no-argument actions for notification permission, chosen by mode. Mode 0 opens the app's
 * notification settings screen directly. Any other mode first checks whether notifications are
 * already enabled; if they are not, API 33 and above counts the request, may clear requestAllowed
 * and starts PushActivationActivity, while older versions reach the settings screen through
 * SharedComposables.
 */
package valvovia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cloud.galvenor.mobile_sdk.inapp.presentation.actions.PushActivationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPermissionAction extends LambdaBase implements Function0<Object> {

    public final int mode;
    public final PushPermissionRequester owner;
    public final Activity activity;

    public NotificationPermissionAction(PushPermissionRequester owner, Activity activity, int i) {
        super(0);
        this.mode = i;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        PushPermissionRequester owner = this.owner;
        Activity activity = this.activity;
        switch (i) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", (String) null);
                LoggerHolder.logger.e(owner, "Opening notification settings");
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                Context context = owner.context;
                if (new NotificationManagerWrapper(context).manager.areNotificationsEnabled()) {
                    LoggerHolder.logger.e(owner, "Notification is enabled now, don't try request permission");
                } else if (Build.VERSION.SDK_INT >= 33) {
                    ConfigStore2 store = ConfigStore2.INSTANCE;
                    // The stored request count goes up by one, so 2 becomes 3, and is written
                    // through AppGlobals.update with an IntPreferenceSaver.
                    int count = ConfigStore2.requestCount() + 1;
                    IntPreferenceSaver saver = new IntPreferenceSaver(count, 1);
                    AppGlobals.INSTANCE.update(Unit.INSTANCE, saver);
                    // When the system reports that a rationale should be shown, requestAllowed is
                    // set to false; the activity still starts on this call.
                    if (activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        owner.requestAllowed = false;
                    }
                    activity.startActivity(new Intent(activity, PushActivationActivity.class));
                } else {
                    SharedComposables.openNotificationSettings(owner, activity);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
