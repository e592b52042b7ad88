/*
 * Builds the Intent that starts an authorization flow from AuthParams, choosing the route by mode.
 * Mode 0 creates an explicit intent for ChromeTabLoginActivity carrying the source's package name,
 * the auth options, the login options and the state. Any other mode fills extras on the intent
 * held by a NativeIntentSource. The config object must match the mode, since createIntent casts it
 * without checking.
 */
package valvovia;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yandex.authsdk.internal.ChromeTabLoginActivity;

public final class AuthIntentFactory extends IntentFactory {

    /**
     * Selects the branch in createIntent: 0 for the Chrome tab route, any other value for the
     * native-intent route.
     */
    public final int mode;

    public final PromoScreenComposables config;

    public AuthIntentFactory(PromoScreenComposables mode, FactoryParent factoryParent, int i) {
        super(factoryParent);
        this.mode = i;
        this.config = mode;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        int i = this.mode;
        PromoScreenComposables promoScreenComposables = this.config;
        switch (i) {
            case 0:
                ChromeTabSource chromeTabSource = (ChromeTabSource) promoScreenComposables;
                AuthParams params = (AuthParams) obj;
                Intent intent = new Intent(context, (Class<?>) ChromeTabLoginActivity.class);
                intent.putExtra("com.yandex.authsdk.internal.EXTRA_PACKAGE_NAME", chromeTabSource.packageName);
                AuthOptions authOptions = params.options;
                LoginOptions loginOptions = params.loginOptions;
                String str = params.state;
                // These getClass calls throw NullPointerException if options, login options or
                // state is null, before any of them is put into the intent.
                authOptions.getClass();
                loginOptions.getClass();
                str.getClass();
                intent.putExtra("com.yandex.authsdk.EXTRA_OPTIONS", authOptions);
                intent.putExtra("com.yandex.authsdk.EXTRA_LOGIN_OPTIONS", loginOptions);
                intent.putExtra("com.yandex.authsdk.EXTRA_STATE", str);
                return intent;
            default:
                NativeIntentSource nativeIntentSource = (NativeIntentSource) promoScreenComposables;
                AuthParams authParams = (AuthParams) obj;
                // The returned intent is the source's own instance, so each call writes the same
                // keys onto that one object.
                Intent intent2 = nativeIntentSource.intent;
                AuthOptions authOptions2 = authParams.options;
                authOptions2.getClass();
                intent2.putExtra("com.yandex.auth.CLIENT_ID", authOptions2.clientId);
                // The testing-environment flag is true whenever the options' host differs from the
                // one fixed host string.
                intent2.putExtra("com.yandex.auth.USE_TESTING_ENV", !TextUtils.equals(authOptions2.host, "oauth.yandex.ru"));
                intent2.putExtra("com.yandex.auth.FORCE_CONFIRM", true);
                return intent2;
        }
    }
}
