/*
 * Parcelable destination for the subscription settings screen, carrying a timestamp and a label.
 * renderContent gets a SubscriptionViewModel from the current ViewModelStoreOwner and renders the
 * titled item. It then collects the view model's state, launches an effect and draws the
 * subscription description, with actions routed to the view model's accept method. Each remembered
 * object is rebuilt only when the view model instance changes, or for the first one also when this
 * destination changes. writeToParcel writes the timestamp and then the label, so reading must
 * follow that order.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;


import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreenState;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionsSettingsDestination extends ConditionalTextBlock {
    public static final Parcelable.Creator<SubscriptionsSettingsDestination> CREATOR = new DestinationCreator(22);
    public final String label;
    public final long timestamp;

    public SubscriptionsSettingsDestination(long timestamp, String label) {
        // The superclass gets a key computed from this class, not from the instance, so it is the
        // same for every timestamp and label.
        super(Platform.factory.keyOf(SubscriptionsSettingsDestination.class));
        this.timestamp = timestamp;
        this.label = label;
    }

    @Override
    public final void renderContent(int i, Composer composer, Modifier combinable) {
        int i2;
        composer.startRestartGroup(431492272);
        // Bit group 6 of i tracks the modifier parameter. When the caller left it unknown, the
        // composer is asked and 4 (changed) or 2 (same) is merged in.
        if ((i & 6) == 0) {
            i2 = (composer.changed(combinable) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bit group 48 tracks this receiver in the same way: 32 means changed and 16 means same.
        if ((i & 48) == 0) {
            i2 |= composer.changed(this) ? 32 : 16;
        }
        // The first argument is false only when both inputs are known to be unchanged (bits 16 and
        // 2 set, bit value 1 clear). For example, i2 = 18 gives false and i2 = 20 gives true.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.current(composer);
            // Without an owner there is no store to get the view model from, so the failure is
            // reported and the method returns.
            if (viewModelStoreOwner == null) {
                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelStoreHolder rememberStore = ViewModelStores.rememberStore(ViewModelUtils.storeOf(viewModelStoreOwner), composer);
            ViewModelExtras extras = ViewModelUtils.defaultExtras(viewModelStoreOwner);
            SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) androidx.datastore.preferences.protobuf.n.t(Platform.factory.keyOf(SubscriptionViewModel.class), viewModelStoreOwner, null, rememberStore, extras, composer);
            // The content lambda captures both the view model and this destination, so it is
            // rebuilt if either changes; (i2 & 112) == 32 means this destination was marked
            // changed.
            boolean changed = composer.changedInstance(subscriptionViewModel) | (i2 & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                rememberedValue = new ContentLambda(subscriptionViewModel, this, null, 13);
                composer.updateRememberedValue(rememberedValue);
            }
            // The shift moves this receiver's change bits into the callee's first parameter group;
            // for example, 32 becomes 4.
            ComposeHelpers.renderItemWithTitle(this, (Function2) rememberedValue, composer, (i2 >> 3) & 14);
            StateValue state = ViewModelUtils.collectAsState(subscriptionViewModel.state, composer, 0);
            boolean changed2 = composer.changedInstance(subscriptionViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ProviderInvoker(22, subscriptionViewModel);
                composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineLauncher.launchEffect(false, (Function0) rememberedValue2, composer, 0, 1);
            Modifier resolvedModifier = ModifierUtils.resolveModifier(composer, combinable);
            SettingsPurchasesSubsScreenState value = (SettingsPurchasesSubsScreenState) state.getValue();
            boolean changed3 = composer.changedInstance(subscriptionViewModel);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                // The adapter is bound to the view model's accept method and kept until the view
                // model instance changes, so the description receives the same function reference
                // across recompositions.
                ActionHandler2 actionHandler2 = new ActionHandler2(1, subscriptionViewModel, SubscriptionViewModel.class, "accept", "accept(Lcom/belroro/compose/settings/purchases/subscription/SettingsPurchasesSubsScreenAction;)V", 0, 26);
                composer.updateRememberedValue(actionHandler2);
                rememberedValue3 = actionHandler2;
            }
            UiComposables.SubscriptionDescription(resolvedModifier, value, (Function1) (ActionReference) rememberedValue3, composer, SettingsPurchasesSubsScreenState.$stable << 3);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, a RenderBlock capturing this destination, the modifier and i
        // is registered so the group can rerun.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RenderBlock(this, combinable, i, 25));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws on a null parcel before anything is written.
        parcel.getClass();
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.label);
    }
}
