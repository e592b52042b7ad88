/*
 * Holds observable visibility and expansion flags and a list of transition entries. Its render
 * method is a Compose restart group that launches a remembered suspend task while either flag is
 * true.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TransitionStateHolder {
    public final MutableNodeList entries = new MutableNodeList(new TransitionEntry[16]);
    public final ObservableState isExpanded = Preconditions.createState(Boolean.FALSE);
    public long lastUpdateTime = Long.MIN_VALUE;
    public final ObservableState isVisible = Preconditions.createState(Boolean.TRUE);

    public final void render(int i, Composer composer) {
        composer.startRestartGroup(-318043801);
        // Adds 4 to the caller's flags if this holder changed and 2 if not; the body runs unless
        // the low two bits read 2, and otherwise the group is skipped.
        int dirty = (composer.changed(this) ? 4 : 2) | i;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // A nullable state is remembered once for this slot and passed to each task built
            // below.
            Object remembered = composer.rememberedValue();
            Object emptyMarker7 = Composer.Companion.getEmpty();
            if (remembered == emptyMarker7) {
                remembered = Preconditions.createState(null);
                composer.updateRememberedValue(remembered);
            }
            final MutableValue state = (MutableValue) remembered;
            if (((Boolean) isVisible.getValue()).booleanValue() || ((Boolean) isExpanded.getValue()).booleanValue()) {
                composer.startReplaceGroup(-144841960);
                boolean changed = composer.changed(this);
                Object block = composer.rememberedValue();
                // The task is rebuilt whenever this holder changes, and it is launched keyed on
                // this holder.
                if (changed || block == emptyMarker7) {
                    block = new SuspendTask(state, this, null, 3);
                    composer.updateRememberedValue(block);
                }
                LaunchedEffects.launch(this, (Function2) block, composer);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-143455237);
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda lets the group recompose later with the same flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LambdaDispatcher(this, i, 3));
        }
    }

}
