/*
 * Composable screen that is also written to a Parcel. renderContent resolves an AgeGateViewModel
 * and a MainViewModel3 from the current ViewModelStoreOwner, starts two effects keyed on this
 * screen, collects both view models' uiState, remembers one action callback per model, and passes
 * the states and callbacks to VastUtils.ThemedSurface. Remembered slots are read in a fixed order
 * on each composition, so the sequence of rememberedValue calls must not change.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KidsUnavailableScreen extends ConditionalTextBlock
{
    public static final Parcelable.Creator<KidsUnavailableScreen> CREATOR;
    public static final AnalyticsContext TAG;
    public final KidsUnavailableArgs state;
    
    static {
        CREATOR = (Parcelable.Creator)new ScreenParcelCreator(7);
        TAG = new AnalyticsContext(KidsUnavailableScreen.class.getSimpleName(), 2);
    }
    
    public KidsUnavailableScreen(final KidsUnavailableArgs state) {
        super(ReflectionHelper.PROVIDER.classOf(KidsUnavailableScreen.class));
        this.state = state;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void renderContent(final int changed, final Composer composer, final Modifier modifier) {
        composer.startRestartGroup(822894662);
        int dirty;
        // When the caller gave no change info for this screen (bits 0x30 clear), the composer is
        // asked: 32 marks it changed, 16 marks it unchanged.
        if ((changed & 0x30) == 0x0) {
            dirty = (composer.changed(this) ? 32 : 16) | changed;
        }
        else {
            dirty = changed;
        }
        // The body is skipped only when dirty & 0x11 equals 0x10, meaning no input changed, and
        // the composer allows skipping; skipToGroupEnd then keeps the previous output.
        if (composer.shouldExecute((dirty & 0x11) != 0x10, dirty & 0x1)) {
            final StoreOwner owner = ViewModelStoreOwners.current(composer);
            // Without an owner no view model can be resolved, so an error is reported and the
            // method returns at once.
            if (owner == null) {
                ErrorReporter2.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            final ResolutionScope scope = Delay.rememberScope(Checks.scopeSource(owner), composer);
            final ViewModelExtras extras = Checks.extrasOf(owner);
            final ReflectionProvider reflection = ReflectionHelper.PROVIDER;
            final AgeGateViewModel ageGateViewModel = (AgeGateViewModel)androidx.datastore.preferences.protobuf.n.t(reflection.classOf(AgeGateViewModel.class), owner, null, scope, extras, composer);
            // The owner is looked up again for the second view model, with the same null handling.
            final StoreOwner owner2 = ViewModelStoreOwners.current(composer);
            if (owner2 == null) {
                ErrorReporter2.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            final ResolutionScope scope2 = Delay.rememberScope(Checks.scopeSource(owner2), composer);
            final ViewModelExtras extras2 = Checks.extrasOf(owner2);
            final MainViewModel3 mainViewModel3 = (MainViewModel3)androidx.datastore.preferences.protobuf.n.t(reflection.classOf(MainViewModel3.class), owner2, null, scope2, extras2, composer);
            final boolean firstChanged = composer.changedInstance(ageGateViewModel) | composer.changedInstance(mainViewModel3);
            Object firstEffect = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The first effect is rebuilt whenever either view model instance changes, or on first
            // composition while the slot still holds the empty marker.
            if (firstChanged || firstEffect == empty) {
                firstEffect = new MultiplexSuspendLambda(ageGateViewModel, mainViewModel3, null, 28);
                composer.updateRememberedValue(firstEffect);
            }
            // Moves this screen's change bits down into the key slot of LaunchedEffect; for dirty
            // 32 this gives 32 >> 3 & 14 = 4.
            final int selfChanged = dirty >> 3 & 0xE;
            // Keyed on this screen, so the effect restarts only when the screen instance changes.
            EffectsKt.LaunchedEffect((ConditionalTextBlock)this, (Function2)firstEffect, composer, selfChanged);
            // Unlike the first effect, this lambda also captures the screen, so it is rebuilt when
            // this screen changed (dirty & 0x70 == 32).
            final boolean secondChanged = (dirty & 0x70) == 32 | composer.changedInstance(mainViewModel3) | composer.changedInstance(ageGateViewModel);
            Object secondEffect = composer.rememberedValue();
            if (secondChanged || secondEffect == empty) {
                secondEffect = new TaskSuspendLambda(this, mainViewModel3, ageGateViewModel, null, 27);
                composer.updateRememberedValue(secondEffect);
            }
            EffectsKt.LaunchedEffect((ConditionalTextBlock)this, (Function2)secondEffect, composer, selfChanged);
            Object factory = composer.rememberedValue();
            // Remembered with no keys, so one LazyFactory lives for the whole composition.
            if (factory == empty) {
                factory = new LazyFactory(24);
                composer.updateRememberedValue(factory);
            }
            CoroutineLauncher2.launch(false, (Function0)factory, composer, 48, 1);
            final FloatStateSource kidsStateSource = Checks.collectAsState(ageGateViewModel.uiState, composer, 0);
            final FloatStateSource profileStateSource = Checks.collectAsState(mainViewModel3.uiState, composer, 0);
            final KidsUnavailableUiState kidsState = (KidsUnavailableUiState)kidsStateSource.getValue();
            final ChangeProfileState changeProfileState = (ChangeProfileState)profileStateSource.getValue();
            final boolean kidsActionChanged = composer.changedInstance(ageGateViewModel);
            Object kidsAction = composer.rememberedValue();
            if (kidsActionChanged || kidsAction == empty) {
                // Each callback is built from its model plus the accept method's name and
                // signature, and is recreated only when that model instance changes.
                final CallbackDispatcher functionReference = new CallbackDispatcher(1, ageGateViewModel, AgeGateViewModel.class, "accept", "accept(Lcom/belroro/compose/kids/errors/unavailable/UnavailableForKidsScreenActions;)V", 0, 28);
                composer.updateRememberedValue((Object)functionReference);
                kidsAction = functionReference;
            }
            final ActionLambda actionLambda = (ActionLambda)kidsAction;
            final boolean profileActionChanged = composer.changedInstance(mainViewModel3);
            Object profileAction = composer.rememberedValue();
            if (profileActionChanged || profileAction == empty) {
                profileAction = new CallbackDispatcher(1, mainViewModel3, MainViewModel3.class, "accept", "accept(Lcom/belroro/compose/settings/kids/ChangeProfileActions;)V", 0, 29);
                composer.updateRememberedValue(profileAction);
            }
            final ActionLambda actionLambda2 = (ActionLambda)profileAction;
            final KidsUnavailableUiState defaultState = KidsUnavailableUiState.DEFAULT;
            VastUtils.ThemedSurface(kidsState, (Function1)actionLambda, changeProfileState, (Function1)actionLambda2, null, composer, 520);
        }
        else {
            composer.skipToGroupEnd();
        }
        // After the group ends, registers a lambda built from this screen, modifier and changed,
        // so Compose can restart this group on its own.
        final ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ScreenRecomposeLambda(this, modifier, changed, 3));
        }
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Only the constant 1 is written; state is not part of the parcel.
        parcel.writeInt(1);
    }
}
