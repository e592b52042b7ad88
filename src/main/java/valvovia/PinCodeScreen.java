/*
 * A parcelable description of a parental PIN screen that renders itself in Compose. renderContent
 * gets a ParentalPinViewModel from the current ViewModelStoreOwner, collects its UI state and
 * draws it with AnimationBuilder2.render. User actions go back to the view model's accept method.
 * The action, back-dismiss flag and title are written to a Parcel in a fixed order and must be
 * read back in that same order.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PinCodeScreen extends ConditionalTextBlock {

    public static final Parcelable.Creator<PinCodeScreen> CREATOR = new ParcelCreator(14);

    public final ScreenAction action;
    public final boolean dismissOnBack;

    public final String title;

    /**
     * Both the action and the title are required: getClass() on a null argument throws
     * NullPointerException before any field is set. The superclass key comes from the class, not
     * from the arguments.
     */
    public PinCodeScreen(ScreenAction screenAction, boolean z, String str) {
        super(ReflectionHelper.INSTANCE.keyFor(PinCodeScreen.class));
        screenAction.getClass();
        str.getClass();
        this.action = screenAction;
        this.dismissOnBack = z;
        this.title = str;
    }

    @Override
    public final void renderContent(int i, wo6 composer, Modifier modifier2) {
        composer.startRestartGroup(1405711015);
        int i2;
        // When the caller has not set the bits for this (mask 48), the code records 32 if this
        // changed since the last composition and 16 if it did not.
        if ((i & 48) == 0) {
            i2 = (composer.changed(this) ? 32 : 16) | i;
        } else {
            i2 = i;
        }
        // With the this-bits at 16 (unchanged) and bit 1 clear, i2 & 17 equals 16, so
        // shouldExecute receives false and 0 and the group may be skipped.
        if (composer.shouldExecute((i2 & 17) != 16, i2 & 1)) {
            b6g owner = ViewModelStoreOwners.current(composer);
            // With no owner, the error is reported and the method returns immediately.
            if (owner == null) {
                CoroutineErrors.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The view model is requested by its class key from the owner's store, using the
            // owner's factory.
            t5g storeKey = co.remember(Checks.getStore(owner), composer);
            ViewModelFactory factory = Checks.getFactory(owner);
            ParentalPinViewModel parentalPinViewModel = (ParentalPinViewModel) androidx.datastore.preferences.protobuf.n.t(ReflectionHelper.INSTANCE.keyFor(ParentalPinViewModel.class), owner, null, storeKey, factory, composer);
            // The remembered coroutine block is rebuilt when the view model instance changes or
            // when this screen changed. (i2 & 112) == 32 means the bits recorded 32 above.
            boolean invalid = composer.changedInstance(parentalPinViewModel) | ((i2 & 112) == 32);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new SuspendLambdaHolder(parentalPinViewModel, this, null, 12);
                composer.updateRememberedValue(remembered);
            }
            // (i2 >> 3) & 14 moves this screen's change bits into the slot the callee expects for
            // its first argument. For example, 32 becomes 4.
            ComposeHelpers.renderItemWithTitle(this, (Function2) remembered, composer, (i2 >> 3) & 14);
            FloatStateSource uiState = Checks.collectAsState(parentalPinViewModel.uiStateFlow, composer, 0);
            Object remembered2 = composer.rememberedValue();
            // This value has no key, so RefreshAction(15) is created once for this composition
            // slot and reused on every recomposition.
            if (remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new RefreshAction(15);
                composer.updateRememberedValue(remembered2);
            }
            CoroutineBuilders.launchEffect(false, (Function0) remembered2, composer, 48, 1);
            ScreenState screenState = (ScreenState) uiState.getValue();
            // The action lambda bound to accept is rebuilt only when the view model instance
            // changes. Otherwise AnimationBuilder2.render keeps getting the same function object.
            boolean viewModelChanged = composer.changedInstance(parentalPinViewModel);
            Object actionLambda = composer.rememberedValue();
            if (viewModelChanged || actionLambda == Composer.Companion.getEmpty()) {
                ActionDispatcher3 dispatcher = new ActionDispatcher3(1, parentalPinViewModel, ParentalPinViewModel.class, "accept", "accept(Lcom/belroro/dialogs/pincode/ScreenAction;)V", 0, 7);
                composer.updateRememberedValue(dispatcher);
                actionLambda = dispatcher;
            }
            AnimationBuilder2.render(screenState, (Function1) actionLambda, PaddingModifiers.applyPadding(ComposeUtilsKt2.statusBarPadding(composer, SizeKt.fillMaxSize(Modifier.Companion, 1.0f))), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When the runtime supplies a scope, it receives a RestartLambda built from this,
        // modifier2 and the original flags i, which it uses to recompose this scope.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(this, modifier2, i, 9));
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // The action is stored by its enum name rather than its ordinal. The flag follows as 1 or
        // 0, then the title.
        parcel.writeString(this.action.name());
        parcel.writeInt(this.dismissOnBack ? 1 : 0);
        parcel.writeString(this.title);
    }
}
