/*
 * Parcelable Compose screen for debug controls. Its content obtains a SyncController view model
 * through Hilt for the current ViewModelStoreOwner and collects its state. It hands that state,
 * with a remembered callback to the controller's accept, to DebugScreenKt.WrapWithTheme. The
 * restart group lets Compose run renderContent again through ScreenRestartLambda.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public final class DebugScreen extends ConditionalTextBlock {
    public static final Parcelable.Creator<DebugScreen> CREATOR = new ParcelCreator(5);

    public DebugScreen() {
        super(KotlinReflection.factory.getOrCreateKotlinClass(DebugScreen.class));
    }

    @Override
    public final void renderContent(int changed, Composer composer, Modifier modifier) {
        composer.startRestartGroup(-386727745);
        int forceBit = changed & 1;
        // The body runs when bit 0 of changed is set or the composer does not skip. Otherwise the
        // previous output is kept.
        if (composer.shouldExecute(forceBit != 0, forceBit)) {
            ViewModelOwner owner = ViewModelOwners.current(composer);
            if (owner == null) {
                // Composing this screen with no ViewModelStoreOwner reports a failure.
                ErrorReporter2.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory factory = HiltFactories.createViewModelFactory(ViewModelHelpers.factoryOwner(owner), composer);
            ViewModelExtras extras = ViewModelHelpers.defaultExtras(owner);
            SyncController controller = (SyncController) androidx.datastore.preferences.protobuf.n.t(KotlinReflection.factory.getOrCreateKotlinClass(SyncController.class), owner, null, factory, extras, composer);
            DebugScreenState state = (DebugScreenState) ViewModelHelpers.collectState(controller.state, composer, 0).getValue();
            boolean controllerChanged = composer.changed(controller);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only when the controller changes or nothing is remembered
            // yet. Otherwise the same reference is reused across recompositions.
            if (controllerChanged || remembered == Composer.Companion.getEmpty()) {
                MappingFunctionReference reference = new MappingFunctionReference(1, controller, SyncController.class, "accept",
                        "accept(Lcom/belroro/compose/debug/DebugScreenStateActions;)V", 0, 23);
                composer.updateRememberedValue(reference);
                remembered = reference;
            }
            Function1 onAction = (Function1) (ReflectedFunction) remembered;
            DebugScreenState defaultState = DebugScreenState.Companion.getDEFAULT();
            DebugScreenKt.WrapWithTheme(state, onAction, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A restart scope is returned only if this group read state. When it exists, it is given a
        // lambda that runs renderContent again with the same modifier and flags.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ScreenRestartLambda(this, modifier, changed, 7));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the constant 1 is written; the screen carries no other fields.
        parcel.writeInt(1);
    }
}
