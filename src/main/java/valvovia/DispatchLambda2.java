/*
 * Compose callback that draws one CatalogueTvItem from the captured entity, modifier and item
 * callback when it is invoked with a Composer and a change value.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import com.belroro.compose.catalogue.tv.composables.CatalogueTvItemKt;
import com.belroro.entity.CatalogueTvEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {

    public final CatalogueTvEntity viewState;
    public final Function1 block;
    public final Modifier scope;
    public final int dispatchCase;

    /**
     * The fourth constructor argument is ignored, and dispatchCase only selects a branch of the
     * switch in invoke.
     */
    public DispatchLambda2(CatalogueTvEntity viewState, Function1 block, Modifier scope, int unused, int dispatchCase) {
        this.dispatchCase = dispatchCase;
        this.viewState = viewState;
        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int dispatchCase = this.dispatchCase;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the same call, so every dispatchCase value draws the item the same
        // way.
        switch (dispatchCase) {
            case 0: {
                // The flags passed on come from the fixed value 9, not from obj2; obj2 is only
                // cast to Integer and dereferenced, so a null second argument throws
                // NullPointerException.
                int p = ResultUtils.updateChangedFlags(9);
                CatalogueTvItemKt.CatalogueTvItem(viewState, scope, block, composer, p, 0);
                return Unit.INSTANCE;
            }
            default: {
                int p2 = ResultUtils.updateChangedFlags(9);
                CatalogueTvItemKt.CatalogueTvItem(viewState, scope, block, composer, p2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
