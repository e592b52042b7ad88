/*
 * Compose content lambda that renders one dialog button for an OfflineItem held in an ActionState.
 * Variant 0 renders a primary button from the item's primaryButton title. Any other variant
 * renders a text button from its secondaryButton title. Each branch remembers its click lambda so
 * it is rebuilt only when the action changes.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeLambda5 implements Function2 {
    public final int variant;
    public final Function1 action;
    public final ActionState state;

    public ComposeLambda5(Function1 action, ActionState state, int i) {
        this.variant = i;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel that rememberedValue returns when nothing has been stored at this slot yet.
        Object emptyMarker = Composer.Companion.getEmpty();
        ActionState state = this.state;
        Function1 action = this.action;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low bit, and whether the low two bits differ from 2, go to shouldCompose;
                // flags of 2 give 0 and false. When it declines, skipToGroupEnd skips this
                // content.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The item is read from state on every composition, so the title follows state
                    // changes.
                    String string = ComposeSupportKt.resolveString(((OfflineItem) state.getValue()).primaryButton.title, composer);
                    boolean changed = composer.changed(action);
                    Object onClick = composer.rememberedValue();
                    // A changed action or an empty slot creates a fresh ActionClickLambda and
                    // stores it; otherwise the remembered instance is reused, which keeps the
                    // click handler stable across recompositions.
                    if (changed || onClick == emptyMarker) {
                        onClick = new ActionClickLambda(action, state, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    DialogButtons.PrimaryButton(string, (Function0) onClick, null, false, 0.0f, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String string2 = ComposeSupportKt.resolveString(((OfflineItem) state.getValue()).secondaryButton.title, composer2);
                    boolean changed2 = composer2.changed(action);
                    Object onClick2 = composer2.rememberedValue();
                    if (changed2 || onClick2 == emptyMarker) {
                        onClick2 = new ActionClickLambda(action, state, 1);
                        composer2.updateRememberedValue(onClick2);
                    }
                    TextButtons.TextButton(0, 12, string2, (Function0) onClick2, composer2, null, false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
