/*
 * Defines a slot operation that, when executed, builds a LambdaDispatcher from the remember
 * tracker, stores it in the editor's current slot and then commits the slot. A shared DEFAULT
 * instance is created once, at class load, with constructor arguments 0, 0 and 3.
 */
package valvovia;

public final class DefaultEdgeModifier extends SlotOperation {
    public static final DefaultEdgeModifier DEFAULT;

    static {
        DefaultEdgeModifier instance = new DefaultEdgeModifier(0, 0, 3);
        DEFAULT = instance;
    }

    @Override
    public final void execute(OperationArgs node, NodeApplier item, SlotEditor context, RememberTracker owner, ItemProvider listener) {
        LambdaDispatcher dispatcher = new LambdaDispatcher(0, owner);
        context.updateSlot(context.currentSlot, dispatcher);
        context.commitSlot();
    }

    public DefaultEdgeModifier(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
