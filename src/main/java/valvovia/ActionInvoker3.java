/*
 * Kotlin one-argument function that takes a FocusController and asks it to move focus in the
 * stored direction, returning Unit. Whatever the stored mode is, both switch branches make the
 * same moveFocus call.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker3 implements Function1 {
    public final int mode;
    public final FocusDirection direction;

    public ActionInvoker3(FocusDirection focusDirection, int i) {
        this.mode = i;
        this.direction = focusDirection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        FocusDirection focusDirection = this.direction;
        FocusController controller = (FocusController) obj;
        switch (mode) {
            case 0:
                // getClass() acts as a null check here: a null controller throws
                // NullPointerException before moveFocus runs.
                controller.getClass();
                controller.moveFocus(focusDirection);
                break;
            default:
                controller.getClass();
                controller.moveFocus(focusDirection);
                break;
        }
        return Unit.INSTANCE;
    }
}
