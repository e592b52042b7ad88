/*
 * Compose modifier node that delegates focus events to a FocusEventNode and, whenever its observed
 * reads change, records which PinHandle is current while that node reports focus.
 */
package valvovia;

public final class FocusAwareComposable extends AggregateNode implements ObserverNode, LocalConsumerNode {

    public final FocusEventNode focusNode;

    public PinHandle focusHandle;

    public FocusAwareComposable() {
        FocusEventNode focusEventNode = new FocusEventNode(0, 9, new DispatchingFunction(2, this, FocusAwareComposable.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 11));
        // delegateTo attaches the focus node to this node so that it receives focus events, and
        // focusNode keeps the reference that onReadsChanged later reads currentState from.
        delegateTo(focusEventNode);
        this.focusNode = focusEventNode;
    }

    @Override
    public final void onReadsChanged() {
        // holder carries the value read inside the observeReads block out to this method, and that
        // value may be null.
        ValueHolder holder = new ValueHolder(0);
        BaseStateHolder.observeReads(this, new io.sentry.android.sqlite.d(11, holder, this));
        PinHandle handle = (PinHandle) holder.value;
        if (this.focusNode.currentState().isFocused()) {
            // Release the previously pinned handle and pin the new one while focused.
            PinHandle previous = this.focusHandle;
            if (previous != null) {
                previous.release();
            }
            if (handle != null) {
                handle.acquire();
            }
            this.focusHandle = handle;
        }
    }
}
