/*
 * Parcelable auth screen whose Content composable resolves an AuthViewModel from the current
 * view-model owner and remembers a start effect, a click action and an action handler bound to it.
 * It then collects the phone-input state and renders AuthScreenContent inside an insets-aware
 * modifier. isCompact drives both the content layout and whether insets apply.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthScreen extends ConditionalTextBlock {

    public static final Parcelable.Creator<AuthScreen> CREATOR = new IndexedParcelCreator(8);

    public final Restorable destination;
    public final boolean isCompact;

    public AuthScreen(boolean z, int i) {
        // Default mask: bit 1 discards z and uses false, and bit 2 picks DefaultRestorable over
        // SimpleRestorable. For example, i = 3 gives DefaultRestorable with isCompact false.
        this((i & 2) != 0 ? DefaultRestorable.INSTANCE : SimpleRestorable.INSTANCE, (i & 1) != 0 ? false : z);
    }

    @Override
    public final void Content(int i, Composer composer, Modifier modifier) {
        composer.startRestartGroup(-711550239);
        int i1;
        // When the caller has not settled the modifier's state (bits 6 clear), the composer is
        // asked, setting 4 for changed or 2 for unchanged. Bits 32 or 16 do the same for this.
        if ((i & 6) == 0) {
            i1 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        int i2 = (i & 48) == 0 ? i1 | (composer.changed(this) ? 32 : 16) : i1;
        // The body is skipped only when (i2 & 19) == 18, meaning the modifier is unchanged (2),
        // this is unchanged (16) and bit 1 is clear.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            ViewModelOwner owner = LocalViewModelOwner.current(composer);
            // Without an owner the view model cannot be resolved, so composition stops here with
            // an error.
            if (owner == null) {
                CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ScopedStore store = DelayUtil.remember(Checks.storeOf(owner), composer);
            ViewModelExtras extras = Checks.extrasOf(owner);
            AuthViewModel authViewModel = (AuthViewModel) androidx.datastore.preferences.protobuf.n.t(ClassHasher.INSTANCE.classOf(AuthViewModel.class), owner, null, store, extras, composer);
            // The effect captures both the view model and this, so it is rebuilt when either
            // changes; (i2 & 112) == 32 means this was reported changed.
            boolean z = composer.changedInstance(authViewModel) | (i2 & 112) == 32;
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (z || remembered == empty) {
                remembered = new AuthScreenStartEffect(authViewModel, this, null, 0);
                composer.updateRememberedValue(remembered);
            }
            // Moves the flags for this into the first parameter slot for the helpers; for example,
            // 32 becomes (32 >> 3) & 14 = 4.
            int i3 = (i2 >> 3) & 14;
            ComposeHelpers.renderItemWithTitle(this, (Function2) remembered, composer, i3);
            boolean changed2 = composer.changedInstance(authViewModel);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new AuthViewModelAction(authViewModel, 0);
                composer.updateRememberedValue(remembered2);
            }
            ComposeHelpers.showClickableItem(this, (Function0) remembered2, composer, i3);
            ComposeSetup.apply(0, 1, composer, false);
            PhoneInputState phoneInputState = (PhoneInputState) Checks.collectAsState(authViewModel.getStateFlow(), composer, 0).getValue();
            boolean changed3 = composer.changedInstance(authViewModel);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new AuthActionHandler(authViewModel);
                composer.updateRememberedValue(remembered3);
            }
            Function1 actionLambda = (Function1) (ActionLambda) remembered3;
            Modifier taggedModifier = androidx.compose.ui.platform.a.a(modifier, "UnitedAuthScreen");
            SettingsLocalKey settingsLocalKey = CompositionLocals.LOCAL_INSETS;
            Insets insets;
            // Non-compact layouts read insets from LOCAL_INSETS and compact ones use EmptyInsets.
            // Each branch has its own replace-group key.
            if (!this.isCompact) {
                composer.startReplaceGroup(-2117550228);
                insets = FeatureTrace.insetsOf(((InsetsHolder) composer.consume(CompositionLocals.LOCAL_INSETS)).insets, 7);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-2117473844);
                composer.endReplaceGroup(false);
                insets = new EmptyInsets();
            }
            WeakHashMap views = ViewRegistry.VIEWS;
            InsetValue primary = ComposeUtils2.rememberViewOwner(composer).primary;
            InsetValue secondary = ComposeUtils2.rememberViewOwner(composer).secondary;
            // The secondary value is added to the chosen insets, and that sum is united with the
            // primary value.
            AddedInsets addedInsets = new AddedInsets(secondary, insets);
            Modifier screenModifier = DurationConverter.then(taggedModifier, new UnionInsets(primary, addedInsets));
            ObserveLifecycle observeLifecycle = authViewModel.getEventFlow();
            BuildersKt2.AuthScreenContent(phoneInputState, this.isCompact, actionLambda, screenModifier, observeLifecycle, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null restart scope gets a recomposer that re-runs Content with the same modifier
        // and flags.
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ScreenRecomposer(this, modifier, i, 4);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only isCompact is stored, as 1 or 0; destination is not written.
        parcel.writeInt(this.isCompact ? 1 : 0);
    }

    public AuthScreen(Restorable restorable, boolean z) {
        super(ClassHasher.INSTANCE.classOf(AuthScreen.class));
        this.destination = restorable;
        this.isCompact = z;
    }
}
