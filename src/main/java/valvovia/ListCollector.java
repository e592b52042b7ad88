/*
 * Keeps a snapshot list of the interactions currently in progress, fed by a flow of Interaction
 * values. Each start event is added, and each matching end or cancel event removes the start it
 * refers to, so the list empties once every started interaction has ended. kind 0 tracks hover,
 * focus and press, and any other kind tracks press and drag. Events of other types leave the list
 * unchanged, and emit returns Unit without suspending.
 */
package valvovia;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollector implements FlowCollector {
    public final int kind;
    public final SnapshotStateList target;

    public ListCollector(SnapshotStateList list, int kind) {
        this.kind = kind;
        this.target = list;
    }

    @Override
    public final Object emit(Object value, Continuation frame) {
        int kind = this.kind;
        SnapshotStateList target = this.target;
        switch (kind) {
            case 0:
                // A value that is not an Interaction fails this cast with ClassCastException.
                Interaction iconSpec = (Interaction) value;
                if (iconSpec instanceof HoverInteraction.Enter) {
                    target.add(iconSpec);
                } else if (iconSpec instanceof HoverInteraction.Exit) {
                    // Removal goes through the Enter that the Exit carries, so an Exit whose Enter
                    // was never added removes nothing.
                    target.remove(((HoverInteraction.Exit) iconSpec).getEnter());
                } else if (iconSpec instanceof FocusInteraction.Focus) {
                    target.add(iconSpec);
                } else if (iconSpec instanceof FocusInteraction.Unfocus) {
                    target.remove(((FocusInteraction.Unfocus) iconSpec).getFocus());
                } else if (iconSpec instanceof PressInteraction.Press) {
                    target.add(iconSpec);
                } else if (iconSpec instanceof PressInteraction.Release) {
                    // Example: Press p adds p, then Release(p) removes p and the list is empty
                    // again; Cancel(p) would do the same.
                    target.remove(((PressInteraction.Release) iconSpec).getPress());
                } else if (iconSpec instanceof PressInteraction.Cancel) {
                    target.remove(((PressInteraction.Cancel) iconSpec).getPress());
                }
                return Unit.INSTANCE;
            default:
                // Reached by every kind other than 0, such as 1 or 5.
                Interaction iconSpec2 = (Interaction) value;
                if (iconSpec2 instanceof PressInteraction.Press) {
                    target.add(iconSpec2);
                } else if (iconSpec2 instanceof PressInteraction.Release) {
                    target.remove(((PressInteraction.Release) iconSpec2).getPress());
                } else if (iconSpec2 instanceof PressInteraction.Cancel) {
                    target.remove(((PressInteraction.Cancel) iconSpec2).getPress());
                } else if (iconSpec2 instanceof DragInteraction.Start) {
                    target.add(iconSpec2);
                } else if (iconSpec2 instanceof DragInteraction.Stop) {
                    target.remove(((DragInteraction.Stop) iconSpec2).getStart());
                } else if (iconSpec2 instanceof DragInteraction.Cancel) {
                    target.remove(((DragInteraction.Cancel) iconSpec2).getStart());
                }
                return Unit.INSTANCE;
        }
    }
}
