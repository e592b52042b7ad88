package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Conditionally executes a [Function0].
 * With mode 0 the action runs when the condition is true; with any other mode it runs when the
 * condition is false.
 */
public final class ConditionalAction implements Function0 {
    public final int mode;
    public final boolean condition;
    public final Function0 action;

    /**
     * proceed is stored as condition. Both it and mode are fixed here, so every invoke makes the
     * same choice and returns Unit.
     */
    public ConditionalAction(boolean proceed, Function0 action, int mode) {
        this.mode = mode;
        this.condition = proceed;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
