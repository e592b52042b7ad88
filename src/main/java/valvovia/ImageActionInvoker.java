/*
 * Zero-argument callback that turns an image layer's action into an InAppAction and runs it
 * against the stored holder. A redirect action becomes a MultiAdapter with its URL and payload,
 * and a push-permission action becomes a PermissionRequestAction with its payload.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer;

import kotlin.jvm.functions.Function0;

public final class ImageActionInvoker extends LambdaBase implements Function0<Object> {
    public final TypedHolder2 holder;
    public final Layer.ImageLayer.Action action;

    public final InAppActionHandler handler;

    public ImageActionInvoker(InAppActionHandler handler, Layer.ImageLayer.Action action, TypedHolder2 holder) {
        super(0);
        this.handler = handler;
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        InAppAction inAppAction;
        // A null handler throws NullPointerException here, before any action is built.
        this.handler.getClass();
        Layer.ImageLayer.Action action = this.action;
        if (action instanceof Layer.ImageLayer.Action.RedirectUrlAction) {
            inAppAction = new MultiAdapter(((Layer.ImageLayer.Action.RedirectUrlAction) action).getUrl(), ((Layer.ImageLayer.Action.RedirectUrlAction) action).getPayload());
        } else if (action instanceof Layer.ImageLayer.Action.PushPermissionAction) {
            inAppAction = new PermissionRequestAction(((Layer.ImageLayer.Action.PushPermissionAction) action).getPayload(), 2);
        } else {
            // Any other Action subtype is passed to ThrowHelper.throwNoWhenBranch instead of being
            // executed.
            ThrowHelper.throwNoWhenBranch();
            return null;
        }
        return inAppAction.execute(this.holder);
    }
}
