/*
 * Wraps a Function0 so that each call runs the wrapped action once and then returns a value chosen
 * by an integer kind fixed at construction. Only kinds 5 and 19 return something other than Unit,
 * so a caller that expects a Boolean or a Map must pass one of those kinds.
 */
package valvovia;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction0 implements Function0 {
    /**
     * The wrapped action; invoke calls it exactly once per call, whatever the kind.
     */
    public final Function0 action;
    /**
     * Selects only the return value; the action runs the same way for every kind.
     */
    public final int kind;

    public ActionFunction0(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.action;
        // Kind 5 returns Boolean.TRUE and kind 19 returns the action's own result; every other
        // value, including negatives and numbers above 20, drops the result and returns
        // Unit.INSTANCE. For example, kind 7 returns Unit even if the action produced a list.
        switch (this.kind) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function0.invoke();
                return Boolean.TRUE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                function0.invoke();
                return Unit.INSTANCE;
            case 14:
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                function0.invoke();
                return Unit.INSTANCE;
            case 16:
                function0.invoke();
                return Unit.INSTANCE;
            case 17:
                function0.invoke();
                return Unit.INSTANCE;
            case 18:
                function0.invoke();
                return Unit.INSTANCE;
            case 19:
                // The only case that passes the action's result through; a non-Map result throws
                // ClassCastException, while null passes the cast and is returned.
                return (Map) function0.invoke();
            case 20:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
