/*
 * Slot operation that reads four objects from the reader and raises a runtime error when movable
 * content has no state. INSTANCE passes 0, 4 and 1 to SlotOperation, which matches the four object
 * slots that apply reads.
 */
package valvovia;

public final class MovableContentNode extends SlotOperation {
    public static final MovableContentNode INSTANCE = new MovableContentNode(0, 4, 1);

    public MovableContentNode(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void apply(BitReader reader, NodeApplier applier, SlotWriter nodeSlots, RememberManager rememberManager, ItemProvider preparer) {
        MovableContentRef reference = (MovableContentRef) reader.getObject(2);
        MovableContentRef fromReference = (MovableContentRef) reader.getObject(3);
        ContentComposition composition = (ContentComposition) reader.getObject(1);
        MovableContentData state = (MovableContentData) reader.getObject(0);
        // Short-circuit: releaseContent is called only when no state was recorded, and the error
        // is raised only when that call also yields null.
        if (state == null && composition.releaseContent(reference) == null) {
            ComposeErrors.runtimeError("Could not resolve state for movable content");
            ThrowHelper.throwKotlinNothing();
        }
    }
}
