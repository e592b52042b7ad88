/*
 * Renders an items screen in Compose: it gets an ItemsViewModel from the current view-model store
 * owner and launches a remembered effect keyed on this object. It then collects the view model's
 * UI state and passes that state, with a cached action callback, to ItemsScreen.itemsList. render
 * folds change flags for the modifier and this object into one mask, skips work when both are
 * unchanged, and registers a lambda so recomposition reruns it.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable extends ConditionalTextBlock
{
    public static final Parcelable.Creator<ContentComposable> CREATOR = new ContentComposableCreator(0);
    
    public ContentComposable() {
        super(ReflectionHelper.factory.kotlinClass(ContentComposable.class));
    }
    
    @Override
    public final void render(final int changed, final Composer composer, final Modifier combinable) {
        composer.startGroup(-1347911060);
        int n;
        // Bits 1-2 describe the modifier; zero means unknown, so the composer is asked and 4
        // (changed) or 2 (same) is recorded.
        if ((changed & 0x6) == 0x0) {
            n = (composer.changed(combinable) ? 4 : 2) | changed;
        }
        else {
            n = changed;
        }
        if ((changed & 0x30) == 0x0) {
            n |= composer.changed(this) ? 32 : 16;
        }
        boolean selfChanged = true;
        // (n & 0x13) equals 0x12 only when the modifier is same (2), this object is same (16) and
        // bit 0 is clear, letting shouldExecute skip the body.
        if (composer.shouldExecute((n & 0x13) != 0x12, n & 0x1)) {
            final StoreOwner owner = ViewModelOwners.current(composer);
            // With no owner no view model exists, so the error is reported and the restart lambda
            // still registered before returning.
            if (owner == null) {
                ComposerKt.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                final ComposerScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope = new ContentComposableLambda(this, combinable, changed, 21);
                }
                return;
            }
            final ScopeHandle scopeHandle = Delay.rememberScope(Checks.ownerScope(owner), composer);
            final ExtrasBundle extras = Checks.defaultExtras(owner);
            final ItemsViewModel itemsViewModel = (ItemsViewModel) androidx.datastore.preferences.protobuf.n.t(ReflectionHelper.factory.kotlinClass(ItemsViewModel.class), owner, null, scopeHandle, extras, composer);
            // The effect lambda is rebuilt when the view model instance differs or this object's
            // bits equal 0x20, meaning it was reported changed.
            final boolean recreateEffect = composer.changedInstance(itemsViewModel) | ((n & 0x70) != 0x20 ? false : selfChanged);
            Object value = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (recreateEffect || value == empty) {
                value = new ContentComposableState(itemsViewModel, this, null, 8);
                composer.updateRememberedValue(value);
            }
            // n >> 3 & 0xE moves this object's flags into the first-parameter slot because this
            // object is the effect key.
            Effects.launchedEffect(this, (Function2) value, composer, n >> 3 & 0xE);
            final StateHolder uiState = Checks.collectAsState(itemsViewModel.uiState(), composer, 0);
            final Modifier itemsModifier = ModifierUtils.wrap(composer, combinable);
            final ContentState contentState = (ContentState) uiState.getValue();
            final boolean viewModelChanged = composer.changedInstance(itemsViewModel);
            // Recreated only for a new view model instance, so itemsList gets a stable callback
            // across recompositions.
            Object handler = composer.rememberedValue();
            if (viewModelChanged || handler == empty) {
                handler = new ActionHandler2(itemsViewModel);
                composer.updateRememberedValue(handler);
            }
            final Function1 onAction = (Function1) (ActionCallback) handler;
            final ContentState initial = ContentState.INITIAL;
            ItemsScreen.itemsList(itemsModifier, contentState, onAction, composer, 64);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ComposerScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new ContentComposableLambda(this, combinable, changed, 21);
        }
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // A single int is written; no field of this object is serialised.
        parcel.writeInt(1);
    }
}
