/*
 * Reruns one of three action composables with the error row, click callback, modifier and changed
 * mask captured at construction, for a caller that supplies a composer and a boxed Integer; kind
 * selects ActionRow for 0, ActionCard for 1 and ActionTile for any other value.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int changed;
    public final Function1 onActionClick;
    public final RecoverError row;
    public final Modifier modifier;
    public final int kind;

    public ComposeActionLambda(RecoverError row, Function1 onActionClick, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.row = row;
        this.onActionClick = onActionClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Function1 onActionClick = this.onActionClick;
        RecoverError recoverError = this.row;
        // The boxed Integer is checked but never read, so a null second argument throws
        // NullPointerException before any composable runs.
        wo6 composer = (wo6) o;
        ((Integer) o2).getClass();
        switch (kind) {
            case 0:
                // Bit 0 is set on the captured mask before wga.p, so changed 4 goes in as 5.
                ComposeHelpers2.ActionRow(recoverError, onActionClick, modifier, composer, wga.p(changed | 1));
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers2.ActionCard(recoverError, onActionClick, modifier, composer, wga.p(changed | 1));
                return Unit.INSTANCE;
            default:
                ComposeHelpers2.ActionTile(recoverError, onActionClick, modifier, composer, wga.p(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
