/*
 * Captures the arguments of a playback controls composable so it can be invoked again with a fresh
 * composer. invoke reads the composer from its first argument, derives flags from the captured
 * changed value with its lowest bit set, and calls ComposeUtils.PlaybackControls with the player,
 * three flags, three actions and the modifier.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRestartable implements Function2 {
    public final PlayerModel player;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Modifier colors;
    public final int changed;

    public ComposeRestartable(PlayerModel player, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier colors, int changed) {
        this.player = player;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        ((Integer) obj2).getClass();
        // For example, a captured changed of 4 becomes 5 before ChangedFlags.update.
        int flags = ChangedFlags.update(this.changed | 1);
        ComposeUtils.PlaybackControls(this.player, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, this.thirdAction, this.colors, composer, flags);
        return Unit.INSTANCE;
    }
}
