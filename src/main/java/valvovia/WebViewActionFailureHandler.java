/*
 * Failure callback for sending an action back to a WebView: it logs the error text, reports the
 * failure for the in-app id, then dismisses.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewActionFailureHandler extends LambdaBase implements Function1<Object, Object> {
    public final MotionFeature presenter;

    public WebViewActionFailureHandler(MotionFeature webViewInAppPresenter) {
        super(1);
        this.presenter = webViewInAppPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = "Failed to send back action to WebView: " + (String) obj;
        AbstractInAppPresenter presenter = this.presenter;
        LogUtils.warn(message, presenter, null);
        // Requires the in-app type to be the WebView variant; any other variant fails the cast
        // before dismiss runs.
        presenter.viewModel.reportFailure(((InAppType.WebView) presenter.inAppType.getInAppType()).getInAppId());
        presenter.listener.dismiss();
        return Unit.INSTANCE;
    }
}
