/*
 * Back-press handler for a modal in-app window. It reads the in-app id, which requires the
 * wrapper's type to be a ModalWindow or the cast throws. It then reports the dismissal to the view
 * model, logs it, and only then notifies the view's listener.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModalBackPressAction extends LambdaBase implements Function0<Object> {
    public final ModalWindowInAppView owner;


    public ModalBackPressAction(ModalWindowInAppView modalWindowInAppView) {
        super(0);
        this.owner = modalWindowInAppView;
    }

    @Override
    public final Object invoke() {
        ModalWindowInAppView modalWindowInAppView = this.owner;
        String inAppId = ((InAppType.ModalWindow) modalWindowInAppView.inAppWrapper.getInAppType()).getInAppId();
        modalWindowInAppView.viewModel.onInAppDismissed(inAppId);
        LoggerHolder.logger.e(modalWindowInAppView, "In-app dismissed by back press");
        modalWindowInAppView.listener.onDismissed();
        return Unit.INSTANCE;
    }
}
