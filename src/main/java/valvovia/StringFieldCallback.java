/*
 * A no-argument function that, when invoked, reads one string from a PaywallCongrats and passes it
 * to a callback.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringFieldCallback implements Function0 {
    public final Function1 callback;
    public final PaywallCongrats paywall;
    public final int kind;

    public StringFieldCallback(Function1 function1, PaywallCongrats paywallCongrats, int i) {
        this.kind = i;
        this.callback = function1;
        this.paywall = paywallCongrats;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 2 send the result of the link getter. Kind 1, and any kind not listed, sends
        // getButtonText(). The getter is called at invoke time, so the value is not captured at
        // construction.
        switch (this.kind) {
            case 0:
                PaywallCongrats instance = this.paywall;
                this.callback.invoke(instance.getWatchHboLink());
                return Unit.INSTANCE;
            case 1:
                PaywallCongrats instance1 = this.paywall;
                this.callback.invoke(instance1.getButtonText());
                return Unit.INSTANCE;
            case 2:
                PaywallCongrats instance2 = this.paywall;
                this.callback.invoke(instance2.getWatchHboLink());
                return Unit.INSTANCE;
            default:
                PaywallCongrats instance3 = this.paywall;
                this.callback.invoke(instance3.getButtonText());
                return Unit.INSTANCE;
        }
    }
}
