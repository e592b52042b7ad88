/*
 * One Function2 class serves two composable restart callbacks, and variant chooses between them.
 * The constructor used fixes the variant and decides what arg1 and arg2 hold. When invoke receives
 * a Composer and a changed value, it calls AnimationBuilder.render or
 * ComposeHelpers.showTitledContent again with the stored arguments and returns Unit.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * 0 when built from content, Modifier and callback; 1 when built from ConditionalTextBlock and
     * title. invoke casts arg1 and arg2 according to this value.
     */
    public final int variant;
    public final Function1 content;
    public final Object arg1;
    public final Object arg2;
    public final int flags;
    public final int changedBits;

    public ComposeLambda2(Function1 content, Modifier combinable, Function1 onChange, int flags, int changedBits) {
        super(2);
        this.variant = 0;
        this.content = content;
        this.arg1 = combinable;
        this.arg2 = onChange;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int flags = this.flags;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        switch (variant) {
            case 0: {
                Composer composeComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Modifier combinable = (Modifier) arg1;
                Function1 onChange = (Function1) arg2;
                // The stored flags get bit 1 set before ResultUtils.updateChangedFlags; for
                // example, stored flags 6 go in as 7.
                int updatedFlags = ResultUtils.updateChangedFlags(flags | 1);
                int changedBits = this.changedBits;
                AnimationBuilder.render(this.content, combinable, onChange, composeComposer, updatedFlags, changedBits);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here; the second constructor is the one that sets 1.
            default: {
                Composer composeComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ConditionalTextBlock conditionalTextBlock = (ConditionalTextBlock) arg2;
                // In this variant arg1 holds the title String and arg2 the block, the reverse of
                // what the slot names suggest.
                String title = (String) arg1;
                int updatedFlags = ResultUtils.updateChangedFlags(flags | 1);
                int changedBits = this.changedBits;
                ComposeHelpers.showTitledContent(conditionalTextBlock, title, this.content, composeComposer, updatedFlags, changedBits);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambda2(ConditionalTextBlock conditionalTextBlock, String title, Function1 content, int flags, int changedBits) {
        super(2);
        this.variant = 1;
        this.arg2 = conditionalTextBlock;
        this.arg1 = title;
        this.content = content;
        this.flags = flags;
        this.changedBits = changedBits;
    }
}
