/*
 * Stores the arguments of RectConverter.showcaseLine so that Compose can call it again as a
 * restart callback with the same state, controller, event handler and modifier.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentLambda6 implements Function2 {
    public final int variant;
    public final ShowcaseLineState state;
    public final ShowcaseLineController controller;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final int changed;

    public ContentLambda6(ShowcaseLineState showcaseLineState, ShowcaseLineController controller, Function1 function1, Modifier combinable, int changed, int variant) {
        this.variant = variant;
        this.state = showcaseLineState;
        this.controller = controller;
        this.onEvent = function1;
        this.modifier = combinable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both variants do the same work. The Integer argument is ignored, and changed | 1 sets
        // the force bit before updateChangedFlags, so the rerun does not skip its body.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = ResultUtils.updateChangedFlags(this.changed | 1);
                RectConverter.showcaseLine(this.state, this.controller, this.onEvent, this.modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged2 = ResultUtils.updateChangedFlags(this.changed | 1);
                RectConverter.showcaseLine(this.state, this.controller, this.onEvent, this.modifier, composer2, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
