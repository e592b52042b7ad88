/*
 * Adapts a Function1 into a StateDelegate backed by an EntryPool of 15. The function is wrapped in
 * a FunctionState, which getState returns.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter extends StateDelegate {
    public final FunctionState state;

    public FunctionAdapter(Function1 evaluate) {
        super(new EntryPool(15));
        this.state = new FunctionState(evaluate);
    }

    @Override
    public final StateEntry createEntry(Object input) {
        // The third argument is true exactly when input is null. The fifth is always true.
        return new StateEntry(this, input, input == null, null, true);
    }

    @Override
    public final StateReader getState() {
        return this.state;
    }
}
