/*
 * Adapts a composable body to a Function2 call. When invoked with a Composer and an Integer, it
 * renders ShowcaseLineCategoryBody with the stored state and modifier, passing changed flags
 * derived from 1. The mode switch picks between two branches that make the same call, so every
 * mode renders the same body.
 */
package valvovia;


import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import com.belroro.compose.showcases.lines.categories.category.ShowcaseLineCategoryKtKt;
import com.belroro.compose.showcases.lines.categories.category.ShowcaseLineCategoryState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedInvoker3 implements Function2
{
    public final int mode;
    public final ShowcaseLineCategoryState state;
    public final Modifier combinable;
    
    /**
     * The n argument is not stored, so only state, modifier and mode affect invoke.
     */
    public ScopedInvoker3(final ShowcaseLineCategoryState state, final Modifier combinable, final int n, final int mode) {
        this.mode = mode;
        this.state = state;
        this.combinable = combinable;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composeComposer = (Composer)o;
        ((Integer)o2).getClass();
        switch (this.mode) {
            default: {
                ShowcaseLineCategoryKtKt.ShowcaseLineCategoryBody(this.state, this.combinable, composeComposer, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                ShowcaseLineCategoryKtKt.ShowcaseLineCategoryBody(this.state, this.combinable, composeComposer, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
