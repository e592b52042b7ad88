/*
 * Adapts an ActionDispatcher to a one-argument Kotlin function. invoke casts its argument to
 * LineItem, null-checks it, dispatches it with the stored callback and returns Unit. Both mode
 * branches behave the same.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker4 implements Function1 {
    public final ActionCallback callback;
    public final ActionDispatcher dispatcher;
    public final int mode;

    public ActionInvoker4(ActionDispatcher actionDispatcher, ActionCallback actionCallback, int i) {
        this.mode = i;
        this.dispatcher = actionDispatcher;
        this.callback = actionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-LineItem argument throws ClassCastException, and a null argument throws
                // NullPointerException at getClass.
                LineItem item = (LineItem) obj;
                item.getClass();
                this.dispatcher.dispatch(item, this.callback);
                return Unit.INSTANCE;
            default:
                LineItem item2 = (LineItem) obj;
                item2.getClass();
                this.dispatcher.dispatch(item2, this.callback);
                return Unit.INSTANCE;
        }
    }
}
