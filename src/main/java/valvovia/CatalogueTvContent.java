package valvovia;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws the catalogue screen from the current state. Any other kind draws a bottom sheet
 * whose content is a kind-0 instance sharing the same viewModel and state.
 */
public final class CatalogueTvContent implements Function2 {
    public final int kind;
    public final VideoPlaybackViewModel viewModel;
    public final FloatStateSource state;

    public CatalogueTvContent(VideoPlaybackViewModel videoPlaybackViewModel, FloatStateSource floatStateSource, int i) {
        this.kind = i;
        this.viewModel = videoPlaybackViewModel;
        this.state = floatStateSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VideoPlaybackViewModel videoPlaybackViewModel = this.viewModel;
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
                        // Forwards each screen action to viewModel.accept.
                        remembered = new MappingFunctionReference(1, videoPlaybackViewModel, VideoPlaybackViewModel.class, "accept", "accept(Lcom/belroro/compose/catalogue/tv/CatalogueTvScreenActions;)V", 0, 16);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onAction = (Function1) ((ActionLambda) remembered);
                    CatalogueTvScreenState defaultState = CatalogueTvScreenState.DEFAULT;
                    MediaUtils2.CatalogueTvScreen(catalogueTvScreenState, onAction, null, composer, 8);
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
                        remembered2 = new com.appsflyer.internal.c0(10, videoPlaybackViewModel);
                        composer2.updateRememberedValue(remembered2);
                    }
                    DimenResolver.BottomSheet(0.0f, (Function1) remembered2, false, ComposableLambdaKt.composableLambda(composer2, -1924777970, true, new CatalogueTvContent(videoPlaybackViewModel, this.state, 0)), composer2, 3072, 5);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
