/*
 * Composable body of the subscriptions settings screen, run with a Composer and a changed bitmask.
 * With no network error it emits a column node holding a title bar and a refresh box, whose list
 * is drawn by SubscriptionListContent. With an error it hands the error to SubscriptionBlock. Each
 * callback it passes down is a CallbackAction wrapping onAction with its own code; it is
 * remembered in the composition and rebuilt only when onAction changes.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SubscriptionContent implements Function2 {

    public final SettingsPurchasesSubsScreenState state;

    public final Function1 onAction;

    /**
     * Applied as padding only to the refresh area, not to the title bar.
     */
    public final float horizontalPadding;

    /**
     * This option and the three fields after it reach SubscriptionListContent unchanged, together
     * with state and onAction.
     */
    public final boolean firstOption;

    public final int firstValue;

    public final int secondValue;

    public final boolean secondOption;

    public SubscriptionContent(SettingsPurchasesSubsScreenState state, Function1 onAction, float horizontalPadding, boolean firstOption, int firstValue, int secondValue, boolean secondOption) {
        this.state = state;
        this.onAction = onAction;
        this.horizontalPadding = horizontalPadding;
        this.firstOption = firstOption;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.secondOption = secondOption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeComposer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits equal 2 the arguments count as unchanged, and the composer may
        // skip the body and jump to the group end.
        if (composeComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SettingsPurchasesSubsScreenState settingsPurchasesSubsScreenState = this.state;
            ErrorCode errorCode = settingsPurchasesSubsScreenState.getNetworkError();
            // Only NO_ERROR selects the content branch; every other error code goes to the error
            // branch.
            ErrorCode noError = ErrorCode.NO_ERROR;
            Function1 function1 = this.onAction;
            // A slot holding the empty marker has no remembered value yet.
            Object emptyMarker = Composer.Companion.getEmpty();
            if (errorCode == noError) {
                // The two branches use different group keys, so switching between content and
                // error replaces the group instead of reusing it.
                composeComposer.startReplaceGroup(-124536572);
                ColumnMeasurePolicy measurePolicy = BoxLayoutFactory.columnMeasurePolicy(Arrangements.top, MultiTypeHelper.VERTICAL_TOP, composeComposer, 0);
                // The key hash, current locals and materialized modifier are read before the node
                // starts so they can be set on it below.
                int hashCode = Long.hashCode(composeComposer.compoundKeyHash);
                ImmutableTagMap localMap = composeComposer.currentCompositionLocalMap();
                Modifier.Companion companion = Modifier.Companion;
                Modifier modifier = CloseableUtils.materialize(composeComposer, companion);
                ComposeAppearance.companion.getClass();
                DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
                composeComposer.startReusableNode();
                // When inserting, a new node is made with the ComposeUiNode constructor; otherwise
                // the existing node is reused.
                if (composeComposer.inserting) {
                    composeComposer.createNode(defaultValueFactory);
                } else {
                    composeComposer.useNode();
                }
                NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer);
                NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer);
                NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composeComposer);
                NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composeComposer);
                NodeUpdater.set(modifier, ComposeUiNode.Companion.getSetModifier(), composeComposer);
                String stringResource = TextUnitFactory.stringResource(com.belroro.R.string.settings_purchases_subscription_title, composeComposer);
                // The action built with code 3 is rebuilt when onAction changes or when no value
                // is stored yet.
                boolean titleChanged = composeComposer.changed(function1);
                Object titleAction = composeComposer.rememberedValue();
                if (titleChanged || titleAction == emptyMarker) {
                    titleAction = new CallbackAction(function1, 3);
                    composeComposer.updateRememberedValue(titleAction);
                }
                ColorMath.SettingsTitleBar((Function0) titleAction, stringResource, null, true, false, false, composeComposer, 3072, 52);
                // Starts from a fresh Modifier padded with horizontalPadding and 0, then fills the
                // full size with fraction 1.
                Modifier listModifier = SizeKt.fillMaxSize(PaddingModifiers.padding(companion, this.horizontalPadding, 0.0f, 2), 1.0f);
                boolean isRefreshing = settingsPurchasesSubsScreenState.isRefreshing();
                boolean refreshChanged = composeComposer.changed(function1);
                Object refreshAction = composeComposer.rememberedValue();
                // Built with code 4 under the same rule and given to refreshBox as its refresh
                // callback.
                if (refreshChanged || refreshAction == emptyMarker) {
                    refreshAction = new CallbackAction(function1, 4);
                    composeComposer.updateRememberedValue(refreshAction);
                }
                // The list is a tracked composable lambda with key 610944194 that wraps
                // SubscriptionListContent.
                Assertions2.refreshBox(3072, 0, (Function0) refreshAction, ComposableLambdaKt.composableLambda(composeComposer, 610944194, true, new SubscriptionListContent(settingsPurchasesSubsScreenState, this.firstOption, this.firstValue, function1, this.secondValue, this.secondOption)), composeComposer, listModifier, isRefreshing);
                // endGroup(true) closes the node started by startReusableNode, and endGroup(false)
                // closes the replace group, so both are needed to keep the groups balanced.
                composeComposer.endGroup(true);
                composeComposer.endGroup(false);
            } else {
                composeComposer.startReplaceGroup(-124549774);
                boolean errorChanged = composeComposer.changed(function1);
                Object errorAction = composeComposer.rememberedValue();
                if (errorChanged || errorAction == emptyMarker) {
                    // The error branch's action uses code 2 and the same remember rule.
                    errorAction = new CallbackAction(function1, 2);
                    composeComposer.updateRememberedValue(errorAction);
                }
                ComposeScreens4.SubscriptionBlock(null, (Function0) errorAction, settingsPurchasesSubsScreenState.getNetworkError(), false, false, false, composeComposer, 3072, 49);
                composeComposer.endGroup(false);
            }
        } else {
            // Nothing new is emitted; the composer keeps this group's earlier output.
            composeComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
