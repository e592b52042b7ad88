package valvovia;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import com.belroro.compose.catalogue.tv.CatalogueTvScreenActions;
import com.belroro.compose.catalogue.tv.CatalogueTvScreenState;
import com.belroro.compose.catalogue.tv.CatalogueTvViewModel;
import com.belroro.compose.catalogue.tv.composables.CatalogueTvScreenContentKt;
import com.belroro.widget.compose.widget.utils.VisibilityTrackerKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 0 draws the catalogue screen from the current state. Any other kind draws a bottom sheet
 * whose content is a kind-0 instance sharing the same viewModel and state. The sheet is the live
 * VisibilityTracker, whose content also gets the box scope (Function3): that form draws kind 0.
 */
public final class CatalogueTvContent implements Function2, Function3 {
    public final int kind;
    public final CatalogueTvViewModel viewModel;
    public final State state;

    public CatalogueTvContent(CatalogueTvViewModel videoPlaybackViewModel, State floatStateSource, int i) {
        this.kind = i;
        this.viewModel = videoPlaybackViewModel;
        this.state = floatStateSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CatalogueTvViewModel videoPlaybackViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Skipped only when the low two bits read 2, i.e. bit 1 set and bit 0 clear.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CatalogueTvScreenState catalogueTvScreenState = (CatalogueTvScreenState) this.state.getValue();
                    boolean instanceChanged = composer.changedInstance(videoPlaybackViewModel);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt only for a new viewModel instance or an empty slot,
                    // so its identity stays stable across recompositions.
                    if (instanceChanged || remembered == Composer.Companion.getEmpty()) {
                        // Forwards each screen action to viewModel.handleAction.
                        remembered = (Function1<CatalogueTvScreenActions, Unit>) action -> {
                            videoPlaybackViewModel.handleAction(action);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onAction = (Function1) remembered;
                    CatalogueTvScreenState defaultState = CatalogueTvScreenState.Companion.getEMPTY();
                    // Default mask 4: the modifier keeps its default.
                    CatalogueTvScreenContentKt.CatalogueTvScreenContent(catalogueTvScreenState, onAction, null, composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    boolean instanceChanged2 = composer2.changedInstance(videoPlaybackViewModel);
                    Object remembered2 = composer2.rememberedValue();
                    // Same caching rule as kind 0: rebuilt only for a new viewModel or an empty
                    // slot.
                    if (instanceChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                        // Each visibility change reaches the view model as a VisibilityChanged action.
                        remembered2 = (Function1<Boolean, Unit>) visible -> {
                            videoPlaybackViewModel.handleAction(new CatalogueTvScreenActions.VisibilityChanged(visible));
                            return Unit.INSTANCE;
                        };
                        composer2.updateRememberedValue(remembered2);
                    }
                    VisibilityTrackerKtKt.VisibilityTracker(0.0f, (Function1) remembered2, false, (Function3) ComposableLambdaKt.composableLambda(composer2, -1924777970, true, new CatalogueTvContent(videoPlaybackViewModel, this.state, 0)), composer2, 3072, 5);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The content form the tracker calls, with its box scope first: it draws kind 0. Only bit 0 of
     * the flags is kept, since the scope's bits don't apply to the two-argument form, so the body
     * runs instead of skipping.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, Integer.valueOf(((Integer) changed) & 1));
    }
}
