/*
 * WebChromeClient for a VPAID ad WebView that supplies a blank default poster and watches console
 * output for cross-origin failures. An ERROR-level message that contains either pattern becomes a
 * VpaidCorsError. That error is handed to a coroutine launched on the player and is also reported
 * through the listener's tracking spec when a listener is set.
 */
package valvovia;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import ru.valvoro.tvis.models.VpaidCorsError;

public final class VpaidChromeClient extends WebChromeClient {
    public final VpaidAdView player;

    public VpaidChromeClient(VpaidAdView vpaidAdView) {
        this.player = vpaidAdView;
    }

    @Override // android.webkit.WebChromeClient
    public final Bitmap getDefaultVideoPoster() {
        // A blank 10x10 ARGB bitmap takes the place of the WebView's default poster.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        List listOf = ListUtils.listOf(new String[]{"blocked by CORS policy", "Blocked a frame with origin"});
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            Iterator it = listOf.iterator();
            while (it.hasNext()) {
                // Matching is a case-sensitive substring check, so "Blocked by CORS policy" with a
                // capital B would not match the first pattern.
                if (StringsKt.contains(message, (String) it.next(), false)) {
                    VpaidCorsError vpaidCorsError = new VpaidCorsError(message);
                    MultiStepSuspendLambda multiStepSuspendLambda = new MultiStepSuspendLambda(vpaidCorsError, null, 23);
                    VpaidAdView vpaidAdView = this.player;
                    CoroutineLauncher2.launchWithDefaults(vpaidAdView, null, null, multiStepSuspendLambda, 3);
                    VideoAdConfig videoAdConfig = vpaidAdView.listener;
                    if (videoAdConfig != null) {
                        videoAdConfig.trackingSpec.reportError(vpaidCorsError);
                    }
                    // Report the CORS error only once, for the first matching pattern.
                    break;
                }
            }
        }
        // Returning true marks every message as handled, whether it matched or not.
        return true;
    }
}
