/*
 * A parcelable Compose screen entry that carries a single long value. renderContent resolves a
 * PlaybackViewModel from the current store owner and launches a remembered screen effect. It
 * collects the view model's state, registers a back callback and draws the purchases-forever
 * screen with an action handler bound to accept. Every remembered object is rebuilt only when the
 * view model instance changes, and the screen effect is also rebuilt when this entry changes. A
 * restart block lets the runtime run renderContent again with the same inputs.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PurchasesForeverSettingsItem extends ComposeScreen {

    public static final Parcelable.Creator<PurchasesForeverSettingsItem> CREATOR = new ParcelCreator(20);
    /**
     * The only field written to a Parcel.
     */
    public final long value;

    public PurchasesForeverSettingsItem(long j) {
        super(Reflections.factory.classOf(PurchasesForeverSettingsItem.class));
        this.value = j;
    }

    @Override
    public final void renderContent(int i, Composer composer, Modifier combinable) {
        // This group has to be closed by the endGroup call further down.
        composer.startGroup(532024434);
        int i1;
        // Bits 1 and 2 describe the modifier: when the caller has left them unset, they are set to
        // 4 if it changed and 2 if not. Example: i = 0 with a changed modifier gives 4.
        if ((i & 6) == 0) {
            i1 = (composer.changed(combinable) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        // Bits 4 and 5 do the same for this: 32 if it changed and 16 if not.
        int i2 = (i & 48) == 0 ? i1 | (composer.changed(this) ? 32 : 16) : i1;
        // The first argument is false only when both parameters report unchanged (16 | 2 = 18) and
        // bit 0 is clear; if shouldExecute refuses, the group is skipped.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            StoreOwner owner = LocalStoreOwner.current(composer);
            // Without a store owner the view model cannot be resolved, so fail is called and
            // rendering stops.
            if (owner == null) {
                ErrorReporter2.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ComponentScope scope = ScopeResolver.remember(ViewModelUtils.scopeKey(owner), composer);
            ViewModelExtras extras_compose = ViewModelUtils.defaultExtras(owner);
            PlaybackViewModel playbackViewModel = (PlaybackViewModel) androidx.datastore.preferences.protobuf.n.t(Reflections.factory.classOf(PlaybackViewModel.class), owner, null, scope, extras_compose, composer);
            // (i2 & 112) == 32 is true when this entry is flagged as changed.
            boolean changed = composer.changedInstance(playbackViewModel) | (i2 & 112) == 32;
            Object effect = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The empty marker means nothing has been remembered yet, as on the first composition.
            if (changed || effect == emptyMarker) {
                effect = new ScreenEffect(playbackViewModel, this, null, 10);
                composer.updateRememberedValue(effect);
            }
            Function2 function2 = (Function2) effect;
            // (i2 >> 3) & 14 moves this entry's change bits down into the first parameter slot for
            // Effects.launch.
            Effects.launch(this, function2, composer, (i2 >> 3) & 14);
            ObservedState screenState = ViewModelUtils.collectAsState(playbackViewModel.state, composer, 0);
            boolean changed2 = composer.changedInstance(playbackViewModel);
            Object backCallback = composer.rememberedValue();
            if (changed2 || backCallback == emptyMarker) {
                // The back callback is rebuilt only when the view model instance changes.
                backCallback = new CallbackLambda(17, playbackViewModel);
                composer.updateRememberedValue(backCallback);
            }
            CoroutineLauncher2.register(false, (Function0) backCallback, composer, 0, 1);
            Modifier modifier = ModifierUtils.decorate(composer, combinable);
            PurchasesForeverScreenState purchasesForeverScreenState = (PurchasesForeverScreenState) screenState.getValue();
            boolean changed3 = composer.changedInstance(playbackViewModel);
            Object onAction = composer.rememberedValue();
            if (changed3 || onAction == emptyMarker) {
                // A reference to playbackViewModel.accept that the screen calls with each user
                // action.
                ActionHandler2 actionHandler = new ActionHandler2(1, playbackViewModel, PlaybackViewModel.class, "accept", "accept(Lcom/belroro/compose/settings/purchases/forever/SettingsPurchasesForeverScreenAction;)V", 0, 23);
                composer.updateRememberedValue(actionHandler);
                onAction = actionHandler;
            }
            ComposeScreens.purchasesForever(modifier, purchasesForeverScreenState, (Function1) ((MethodReference) onAction), composer, PurchasesForeverScreenState.STATE_HASH_SEED << 3);
        } else {
            // When nothing has changed, the previous output of this group is kept.
            composer.skipToGroupEnd();
        }
        ComposerScope composerScope = composer.endGroup();
        if (composerScope != null) {
            // Captures this, the modifier and the original flags, so a restart runs renderContent
            // with the same inputs.
            composerScope.block = new RestartBlock(this, combinable, i, 22);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.value);
    }
}
