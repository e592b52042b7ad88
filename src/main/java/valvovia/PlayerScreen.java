/*
 * Parcelable screen that renders the player UI, but only when composed inside a PlayerActivity.
 * renderContent gets a PlayerViewModel scoped to that activity, collects its UI state, remembers
 * an action holder and a click handler, and draws everything inside a clickable surface whose body
 * is a composable lambda. The restart group around it lets Compose call renderContent again with
 * the same modifier and flags.
 */
package valvovia;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.Composer;
import android.os.Parcel;
import android.os.Parcelable;

import com.belroro.compose.player.PlayerActivity;
import com.belroro.compose.player.PlayerViewModel;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public final class PlayerScreen extends ConditionalTextBlock {
    /**
     * The parcel creator comes from a shared factory class, chosen by its constructor argument.
     */
    public static final Parcelable.Creator<PlayerScreen> CREATOR = new ParcelableFactory(22);

    public PlayerScreen() {
        // Uses the key for its own class, the same for every instance.
        super(ReflectionHelper.INSTANCE.keyFor(PlayerScreen.class));
    }

    @Override
    public final void renderContent(int i, Composer composer, Modifier modifier) {
        composer.startRestartGroup(-1765918063);
        int i2;
        // When the caller has not supplied the modifier's change bits, they are computed here: 4
        // if the modifier changed since the last composition, 2 if it did not.
        if ((i & 6) == 0) {
            i2 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits equal to 2 mean nothing changed, which lets the composer skip the whole body.
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Object consume = composer.consume(LocalContext.current);
            PlayerActivity playerActivity = consume instanceof PlayerActivity ? (PlayerActivity) consume : null;
            // Hosted in any other context, an error is reported and nothing is drawn.
            if (playerActivity == null) {
                ErrorReporter2.reportError("PlayerScreen must be hosted in PlayerActivity");
                return;
            }
            MediaMapperHub mediaMapperHub = PlayerActivity.companionFactory;
            ViewModelStoreProvider rememberStoreProvider = Delay.rememberStoreProvider(Checks.requireStoreOwner(playerActivity), composer);
            ViewModelFactory factory = Checks.getFactory(playerActivity);
            PlayerViewModel playerViewModel = (PlayerViewModel) androidx.datastore.preferences.protobuf.n.t(ReflectionHelper.INSTANCE.keyFor(PlayerViewModel.class),
                    playerActivity, null, rememberStoreProvider, factory, composer);
            MutableValue collectAsState = ItemLookup2.collectAsState(playerViewModel.uiState, composer);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Created only on the first composition; later passes reuse the same holder, which
            // keeps the view model it was built with.
            if (rememberedValue == empty) {
                rememberedValue = new PlayerActionHolder(playerViewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            ActionRunner actionRunner = (ActionRunner) rememberedValue;
            long containerColor = ColorTokens.playerContainer;
            boolean changed = composer.changedInstance(playerActivity);
            Object rememberedValue2 = composer.rememberedValue();
            // Rebuilt when the hosting activity instance changes, so the handler does not keep an
            // old activity.
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new CaseLambda(8, playerActivity);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 onEvent = (Function1) rememberedValue2;
            // The surface body gets the action runner, collected state, modifier and view model
            // through a composable lambda.
            ResultUtils.surface(FeatureTrace.clickable(Modifier.Companion, onEvent), null, containerColor, 0L, null, 0.0F,
                    ComposableLambdaKt.composableLambda(composer, -114552627, true, new PlayerSettingsLambda(actionRunner, collectAsState, modifier, playerViewModel, 10)), composer, 1572864, 58);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart callback that reruns this method with the same modifier and
            // flags when the scope is invalidated.
            endRestartGroup.updateScope = new RenderCallback(this, modifier, i, 21);
        }
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a single int 1 and no other state.
        parcel.writeInt(1);
    }
}
