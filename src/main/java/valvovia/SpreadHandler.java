/*
 * One Function1 runs one of ten anchor setups on a SpreadState, chosen by an id fixed at
 * construction. Each branch passes anchors from either the state's own owner or the captured
 * StateOwner to the state's start and end role and tagged holders, through MultiRoleHolder and
 * TaggedHolder. Some branches then send a SpreadEvent. Every branch returns Unit.INSTANCE, and the
 * argument must be a SpreadState or the cast fails.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpreadHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 8 pick a case, and any other value falls to the default.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The captured StateOwner whose anchor, anchorEnd, tagged or taggedEnd some branches apply, as
     * distinct from state.owner.
     */
    public final /* synthetic */ StateOwner this$0;

    public /* synthetic */ SpreadHandler(StateOwner stateOwner, int i) {
        this.$r8$classId = i;
        this.this$0 = stateOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Within each branch, every applyVerticalAnchor call runs before any send, so an event
        // goes out only after all of that branch's anchors are set.
        switch (this.$r8$classId) {
            case 0: {
                SpreadState state = (SpreadState) obj;
                TaggedHolder.applyVerticalAnchor(state.startTagged, state.owner.tagged);
                MultiRoleHolder.applyVerticalAnchor(state.startRole, state.owner.anchor);
                TaggedHolder.applyVerticalAnchor(state.endTagged, this.this$0.tagged);
                // Case 0 takes both start anchors from the state's owner but the end tagged anchor
                // from the captured owner.
                state.send(new SpreadEvent("spread"));
                return Unit.INSTANCE;
            }
            case 1: {
                SpreadState state = (SpreadState) obj;
                MultiRoleHolder.applyVerticalAnchor(state.startRole, this.this$0.anchorEnd);
                TaggedHolder.applyVerticalAnchor(state.startTagged, state.owner.tagged);
                TaggedHolder.applyVerticalAnchor(state.endTagged, state.owner.taggedEnd);
                return Unit.INSTANCE;
            }
            case 2: {
                SpreadState state = (SpreadState) obj;
                MultiRoleHolder.applyVerticalAnchor(state.startRole, this.this$0.anchorEnd);
                MultiRoleHolder.applyVerticalAnchor(state.endRole, state.owner.anchorEnd);
                TaggedHolder.applyVerticalAnchor(state.startTagged, this.this$0.tagged);
                TaggedHolder.applyVerticalAnchor(state.endTagged, this.this$0.taggedEnd);
                state.send(new SpreadEvent("spread"));
                return Unit.INSTANCE;
            }
            case 3: {
                SpreadState state = (SpreadState) obj;
                MultiRoleHolder.applyVerticalAnchor(state.startRole, this.this$0.anchor);
                MultiRoleHolder.applyVerticalAnchor(state.endRole, this.this$0.anchor);
                TaggedHolder.applyVerticalAnchor(state.endTagged, this.this$0.taggedEnd);
                return Unit.INSTANCE;
            }
            case 4: {
                SpreadState state = (SpreadState) obj;
                MultiRoleHolder.applyVerticalAnchor(state.startRole, this.this$0.anchorEnd);
                TaggedHolder.applyVerticalAnchor(state.startTagged, state.owner.tagged);
                TaggedHolder.applyVerticalAnchor(state.endTagged, state.owner.taggedEnd);
                // Case 4 does the same work as case 1, plus this trailing spread event.
                state.send(new SpreadEvent("spread"));
                return Unit.INSTANCE;
            }
            case 5: {
                SpreadState state = (SpreadState) obj;
                MultiRoleHolder.applyVerticalAnchor(state.startRole, this.this$0.anchorEnd);
                MultiRoleHolder.applyVerticalAnchor(state.endRole, this.this$0.anchorEnd);
                // Case 5 sends a parent event instead of spread, after pinning both roles to the
                // captured owner's anchorEnd.
                state.send(new SpreadEvent("parent"));
                return Unit.INSTANCE;
            }
            case 6: {
                SpreadState state = (SpreadState) obj;
                // Cases 6 and 8 are identical: only the end role moves, to the captured owner's
                // anchor.
                MultiRoleHolder.applyVerticalAnchor(state.endRole, this.this$0.anchor);
                return Unit.INSTANCE;
            }
            case 7: {
                SpreadState state = (SpreadState) obj;
                MultiRoleHolder.applyVerticalAnchor(state.startRole, state.owner.anchor);
                MultiRoleHolder.applyVerticalAnchor(state.endRole, this.this$0.anchor);
                TaggedHolder.applyVerticalAnchor(state.startTagged, state.owner.tagged);
                TaggedHolder.applyVerticalAnchor(state.endTagged, state.owner.taggedEnd);
                state.send(new SpreadEvent("spread"));
                SpreadEvent spreadEvent = new SpreadEvent("spread");
                // Case 7 stores a second, separate SpreadEvent in the delegated property at
                // PROPERTIES index 1, so the stored object is not the one just sent.
                state.spreadDelegate.setValue(state, SpreadState.PROPERTIES[1], spreadEvent);
                return Unit.INSTANCE;
            }
            case 8: {
                SpreadState state = (SpreadState) obj;
                MultiRoleHolder.applyVerticalAnchor(state.endRole, this.this$0.anchor);
                return Unit.INSTANCE;
            }
            default: {
                // Any id outside 0 to 8 lands here; this does the same work as case 7 without the
                // delegate update.
                SpreadState state = (SpreadState) obj;
                MultiRoleHolder.applyVerticalAnchor(state.startRole, state.owner.anchor);
                MultiRoleHolder.applyVerticalAnchor(state.endRole, this.this$0.anchor);
                TaggedHolder.applyVerticalAnchor(state.startTagged, state.owner.tagged);
                TaggedHolder.applyVerticalAnchor(state.endTagged, state.owner.taggedEnd);
                state.send(new SpreadEvent("spread"));
                return Unit.INSTANCE;
            }
        }
    }
}
