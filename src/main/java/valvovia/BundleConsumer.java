/*
 * Receives a Bundle through onBundleReceived and passes it straight to the stored TaskCallback's
 * deliver. The kind field picks a switch branch, but all three branches make the same call, so
 * kind does not change the outcome.
 */
package valvovia;

import android.os.Bundle;

import java.util.Objects;

public final class BundleConsumer extends BundleCallbackStub {
    public final TaskCallback callback;
    public final /* synthetic */ int kind;

    public BundleConsumer(ServiceClient serviceClient, TaskCallback taskCallback, int i) {
        super(0);
        this.kind = i;
        this.callback = taskCallback;
    }

    /**
     * Fixes kind to 0 and throws NullPointerException for a null serviceClient; the client itself
     * is not stored.
     */
    public BundleConsumer(ServiceClient serviceClient, TaskCallback taskCallback) {
        super(0);
        this.kind = 0;
        Objects.requireNonNull(serviceClient);
        this.callback = taskCallback;
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        switch (this.kind) {
            case 0:
                this.callback.deliver(bundle);
                return;
            case 1:
                this.callback.deliver(bundle);
                return;
            default:
                this.callback.deliver(bundle);
                return;
        }
    }
}
