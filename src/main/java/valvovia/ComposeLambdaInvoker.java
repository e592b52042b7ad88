/*
 * Stores the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and a changed mask. The mode field picks the target: 0 calls
 * UiHelpers.SocialSignInButton, 1 calls ComposeHelpersKt.ScreenHeader, and any other value calls
 * VideoFiltersKt.GenreFilterItem. The Object-typed fields are cast back to whatever types the
 * chosen target needs, so mode and the contents of the fields must match.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {
    public final int mode;
    public final Object state;
    /**
     * The Modifier is passed unchanged to whichever composable mode selects.
     */
    public final Modifier content;
    /**
     * Holds the first callback, which is a Function1 in mode 0 and a Function0 in every other
     * mode.
     */
    public final AnyFunction block;
    /**
     * Despite its name, holds a SocialSignInStyle in mode 0 and the second Function0 callback in
     * the other modes.
     */
    public final Object modifier;
    /**
     * Changed mask captured from the original call; invoke sets its lowest bit before reusing it.
     */
    public final int changed;
    public final int flags;

    /**
     * Always builds a mode-0 instance, so invoke draws the sign-in button.
     */
    public ComposeLambdaInvoker(SocialSignInConfig state, Function1 block, Modifier content,
                                SocialSignInStyle modifier, int changed, int flags) {
        this.mode = 0;
        this.state = state;
        this.block = block;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * mode comes from the caller: 1 selects the header, and any other value selects the genre
     * filter item.
     */
    public ComposeLambdaInvoker(Object state, Modifier content, Function0 block,
                                Function0 modifier, int changed, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.content = content;
        this.block = block;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentMode = this.mode;
        int changedValue = this.changed;
        Object modifierValue = this.modifier;
        AnyFunction blockValue = this.block;
        Object stateValue = this.state;
        switch (currentMode) {
            case 0: {
                SocialSignInConfig socialSignInConfig = (SocialSignInConfig) stateValue;
                Function1 function1 = (Function1) blockValue;
                SocialSignInStyle socialSignInStyle = (SocialSignInStyle) modifierValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The cast above only null-checks changedArg, whose value is otherwise unused. The
                // stored changed value, with bit 0 set and passed through
                // ResultUtils.updateChangedFlags, is what reaches the target; for example, a
                // stored 6 becomes 7 before that call.
                int updateChangedFlags = ResultUtils.updateChangedFlags(changedValue | 1);
                UiHelpers.SocialSignInButton(socialSignInConfig, function1, this.content, socialSignInStyle, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                HeaderWithLogoState headerWithLogoState = (HeaderWithLogoState) stateValue;
                Function0 onFirstClick = (Function0) blockValue;
                Function0 onSecondClick = (Function0) modifierValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = ResultUtils.updateChangedFlags(changedValue | 1);
                ComposeHelpersKt.ScreenHeader(headerWithLogoState, this.content, onFirstClick, onSecondClick, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                ContentFilter contentFilter = (ContentFilter) stateValue;
                Function0 onFirstClick = (Function0) blockValue;
                Function0 onSecondClick = (Function0) modifierValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = ResultUtils.updateChangedFlags(changedValue | 1);
                VideoFiltersKt.GenreFilterItem(contentFilter, this.content, onFirstClick, onSecondClick, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
