/*
 * When invoked, builds an immutable PendingIntent that opens the given activity with the push
 * payload, notification id, push and button keys, an opened-from-push flag and an optional URL as
 * extras.
 */
package valvovia;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class PushIntentFactory extends LambdaBase implements Function0<Object> {
    public final Class $activityClass;
    public final String $buttonKey;
    public final Context $context;
    public final int $notificationId;
    public final String $pushPayload;
    public final String $uniqueKey;
    public final String $url;

    public PushIntentFactory(Context context, Class activityClass, String pushPayload, int notificationId, String uniqueKey, String buttonKey, String url) {
        super(0);
        this.$context = context;
        this.$activityClass = activityClass;
        this.$pushPayload = pushPayload;
        this.$notificationId = notificationId;
        this.$uniqueKey = uniqueKey;
        this.$buttonKey = buttonKey;
        this.$url = url;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Intent intent = new Intent(this.$context, (Class<?>) this.$activityClass);
        intent.putExtra("push_payload", this.$pushPayload);
        intent.putExtra("notification_id", this.$notificationId);
        intent.putExtra("uniq_push_key", this.$uniqueKey);
        intent.putExtra("uniq_push_button_key", this.$buttonKey);
        intent.putExtra("isOpenedFromPush", true);
        String url = this.$url;
        // The push_url extra is added only when a URL was supplied; a null URL leaves it absent.
        if (url != null) {
            intent.putExtra("push_url", url);
        }
        // Restricting the intent to this app's package keeps it from resolving to another app.
        intent.setPackage(this.$context.getPackageName());
        // A random request code makes it unlikely that a new PendingIntent matches an earlier one.
        // FLAG_UPDATE_CURRENT refreshes the extras if one does match.
        return PendingIntent.getActivity(this.$context, kotlin.random.Random.Default.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
