/*
 * Packs thirty Compose callbacks into one Function2: switchIndex chooses the case, and action
 * receives every event the case emits. Most cases are composable bodies called with a Composer and
 * change flags. Each of these checks shouldExecute, then draws a button, a showEmptyState entry, a
 * close-only header or a close icon, with a click handler remembered against action. Cases 12, 17,
 * 21, 24, 27 and the default take plain values instead and turn them straight into an event object
 * for action. Cases 3, 6 and 10 build action rows whose slots are new ContentLambda2 instances for
 * cases 0 and 1, for case 4, and for cases 7 and 8.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambda2 implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own branch, and any other value
     * takes the default branch, which expects a ContentFilter and a SortOrder.
     */
    public final int switchIndex;
    /**
     * Receives every event. It arrives either through a remembered ActionLambda, ErrorRetryAction,
     * ClickLambda or ClickLambda2, or as an OnPinChanged, OnOtpChanged, OnCodeChanged,
     * CatalogueItemClick or CatalogEventFilterChange object.
     */
    public final Function1 action;

    /**
     * Takes the callback first and the case index second. The nested instances built in cases 3, 6
     * and 10 pass on this instance's action unchanged.
     */
    public ContentLambda2(Function1 function1, int i) {
        this.switchIndex = i;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        // i2 and i3 are dimension resource ids. i3 is chosen in cases 3 and 6 and i2 in case 10
        // when picking padding by the compact setting.
        int i2 = com.belroro.R.dimen.margin_padding_16dp;
        int i3 = com.belroro.R.dimen.margin_padding_24dp;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Function1 action = this.action;
        // Compose's empty sentinel. A rememberedValue equal to it means this slot holds nothing
        // yet, so a handler has to be created and stored.
        Object emptyMarker7 = Composer.Companion.getEmpty();
        // z stays false throughout and stands in for a literal false. Because of it, the form
        // "(flags & 3) != 2 ? true : z" reduces to the plain comparison written in cases 2, 9 and
        // 22.
        boolean z = false;
        switch (i) {
            // Case 0 is a primary button labelled with the create-account string. Case 3 places
            // this case in the first slot of its action row.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two flag bits equal 2. For
                // example, flags 6 give low bits 2 (false), while 5 gives 1 and 7 gives 3 (both
                // true). When the body does not run, the else branch skips the group.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    String stringResource = ComposeSupportKt.stringResource(com.belroro.R.string.united_auth_password_error_no_acc_btn_create, composer);
                    // The handler is rebuilt only when action differs from the one seen last time
                    // or the slot is still empty. Later recompositions therefore pass the same
                    // Function0 instance, and a new action always gets a fresh handler. Every
                    // button and header case below repeats this remember step.
                    boolean changed = composer.changed(action);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == emptyMarker7) {
                        rememberedValue = new ActionLambda(action, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonComposables.primaryButton(stringResource, (Function0) rememberedValue, null, z, 0.0f, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 1 is a skip button drawn through MediaUtils2.showButton with ActionLambda
            // variant 1. It fills the second slot of case 3's action row.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : z, intValue2 & 1)) {
                    String stringResource2 = ComposeSupportKt.stringResource(com.belroro.R.string.united_auth_btn_skip, composer2);
                    boolean changed2 = composer2.changed(action);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker7) {
                        rememberedValue2 = new ActionLambda(action, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    MediaUtils2.showButton(0, 12, stringResource2, (Function0) rememberedValue2, composer2, null, z);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 2 is a close-only screen header whose close handler is ActionLambda variant 0.
            // Its shouldExecute test omits the ternary but checks the same thing.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    HeaderWithLogoState headerWithLogoState = HeaderWithLogoState.Companion.getPRESET_CLOSE_ONLY();
                    boolean changed3 = composer3.changed(action);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker7) {
                        rememberedValue3 = new ActionLambda(action, 0);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    ComposeHelpersKt.ScreenHeader(headerWithLogoState, null, (Function0) rememberedValue3, null, composer3, 0, 10);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 3 is an action row holding cases 0 and 1.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    SettingsLocalKey settingsLocalKey = DividerRenderer.settingsLocalKey;
                    // The paddingSymmetric value is 16dp when the ThemeSettings read through
                    // settingsLocalKey is compact and 24dp (i3) otherwise. paddingEach then adds a
                    // fixed 16dp as its fourth padding value. The numeric composableLambda keys
                    // identify the two slot groups across recompositions, so keep them unchanged.
                    ActionRowKt.ActionRow(PaddingModifiers.paddingEach(PaddingModifiers.paddingSymmetric(modifierCompanion, DimenResolver.dimensionResource(((ThemeSettings) composer4.consume(settingsLocalKey)).compact ? com.belroro.R.dimen.margin_padding_16dp : i3, composer4), 0.0f, 2), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, composer4), 7), z, ComposableLambdaKt.composableLambda(composer4, 1327970528, true, new ContentLambda2(action, 0)), ComposableLambdaKt.composableLambda(composer4, -757872287, true, new ContentLambda2(action, 1)), null, composer4, 3456, 18);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 4 is a primary button with the download dialog's positive label. Case 6 uses it
            // as the only slot of its row.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2 ? true : z, intValue5 & 1)) {
                    String stringResource3 = ComposeSupportKt.stringResource(com.belroro.R.string.watching_download_dialog_btn_positive, composer5);
                    boolean changed4 = composer5.changed(action);
                    Object rememberedValue4 = composer5.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyMarker7) {
                        rememberedValue4 = new ActionLambda(action, 9);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    ButtonComposables.primaryButton(stringResource3, (Function0) rememberedValue4, null, z, 0.0f, composer5, 0, 28);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 5 is a close-only header whose close handler is ActionLambda variant 8.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2 ? true : z, intValue6 & 1)) {
                    HeaderWithLogoState headerWithLogoState2 = HeaderWithLogoState.Companion.getPRESET_CLOSE_ONLY();
                    boolean changed5 = composer6.changed(action);
                    Object rememberedValue5 = composer6.rememberedValue();
                    if (changed5 || rememberedValue5 == emptyMarker7) {
                        rememberedValue5 = new ActionLambda(action, 8);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    ComposeHelpersKt.ScreenHeader(headerWithLogoState2, null, (Function0) rememberedValue5, null, composer6, 0, 10);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 6 uses the same padding rule as case 3. Its row gets case 4 in the first slot
            // and null for the second, and its composableLambda key differs from case 3's keys.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2 ? true : z, intValue7 & 1)) {
                    SettingsLocalKey settingsLocalKey2 = DividerRenderer.settingsLocalKey;
                    ActionRowKt.ActionRow(PaddingModifiers.paddingEach(PaddingModifiers.paddingSymmetric(modifierCompanion, DimenResolver.dimensionResource(((ThemeSettings) composer7.consume(settingsLocalKey2)).compact ? com.belroro.R.dimen.margin_padding_16dp : i3, composer7), 0.0f, 2), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, composer7), 7), false, ComposableLambdaKt.composableLambda(composer7, 111225459, true, new ContentLambda2(action, 4)), null, null, composer7, 384, 26);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 7 is the network retry primary button, placed in the first slot of case 10's
            // row.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2 ? true : z, intValue8 & 1)) {
                    String stringResource4 = ComposeSupportKt.stringResource(com.belroro.R.string.united_auth_signin_network_btn_retry, composer8);
                    boolean changed6 = composer8.changed(action);
                    Object rememberedValue6 = composer8.rememberedValue();
                    if (changed6 || rememberedValue6 == emptyMarker7) {
                        rememberedValue6 = new ActionLambda(action, 12);
                        composer8.updateRememberedValue(rememberedValue6);
                    }
                    ButtonComposables.primaryButton(stringResource4, (Function0) rememberedValue6, null, z, 0.0f, composer8, 0, 28);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 8 is identical to case 1 except that its handler is ActionLambda variant 11. It
            // fills the second slot of case 10's row.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2 ? true : z, intValue9 & 1)) {
                    String stringResource5 = ComposeSupportKt.stringResource(com.belroro.R.string.united_auth_btn_skip, composer9);
                    boolean changed7 = composer9.changed(action);
                    Object rememberedValue7 = composer9.rememberedValue();
                    if (changed7 || rememberedValue7 == emptyMarker7) {
                        rememberedValue7 = new ActionLambda(action, 11);
                        composer9.updateRememberedValue(rememberedValue7);
                    }
                    MediaUtils2.showButton(0, 12, stringResource5, (Function0) rememberedValue7, composer9, null, false);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 9 is a close-only header whose close handler is ActionLambda variant 10.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    HeaderWithLogoState headerWithLogoState3 = HeaderWithLogoState.Companion.getPRESET_CLOSE_ONLY();
                    boolean changed8 = composer10.changed(action);
                    Object rememberedValue8 = composer10.rememberedValue();
                    if (changed8 || rememberedValue8 == emptyMarker7) {
                        rememberedValue8 = new ActionLambda(action, 10);
                        composer10.updateRememberedValue(rememberedValue8);
                    }
                    ComposeHelpersKt.ScreenHeader(headerWithLogoState3, null, (Function0) rememberedValue8, null, composer10, 0, 10);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 10 is an action row holding cases 7 and 8, with padding applied in the reverse
            // order from case 3.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2 ? true : z, intValue11 & 1)) {
                    SettingsLocalKey settingsLocalKey3 = DividerRenderer.settingsLocalKey;
                    // paddingEach comes first, with its fourth value 16dp when compact and 24dp
                    // otherwise. paddingSymmetric follows, using 24dp when not compact and 16dp
                    // (i2) when compact. Example: compact true gives 16dp for both, and compact
                    // false gives 24dp for both. The settings local is consumed once for each
                    // choice.
                    ActionRowKt.ActionRow(PaddingModifiers.paddingSymmetric(PaddingModifiers.paddingEach(Modifier.Companion, 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(((ThemeSettings) composer11.consume(settingsLocalKey3)).compact ? com.belroro.R.dimen.margin_padding_16dp : com.belroro.R.dimen.margin_padding_24dp, composer11), 7), DimenResolver.dimensionResource(!((ThemeSettings) composer11.consume(settingsLocalKey3)).compact ? com.belroro.R.dimen.margin_padding_24dp : i2, composer11), 0.0f, 2), false, ComposableLambdaKt.composableLambda(composer11, 1130289462, true, new ContentLambda2(action, 7)), ComposableLambdaKt.composableLambda(composer11, 1709055607, true, new ContentLambda2(action, 8)), null, composer11, 3456, 18);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 11 is a showEmptyState entry labelled for signing in by password, with handler
            // ActionLambda variant 16.
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2 ? true : z, intValue12 & 1)) {
                    String stringResource6 = ComposeSupportKt.stringResource(com.belroro.R.string.auth_signin_by_pass, composer12);
                    boolean changed9 = composer12.changed(action);
                    Object rememberedValue9 = composer12.rememberedValue();
                    if (changed9 || rememberedValue9 == emptyMarker7) {
                        rememberedValue9 = new ActionLambda(action, 16);
                        composer12.updateRememberedValue(rememberedValue9);
                    }
                    EmptyStateView.showEmptyState(0, 12, stringResource6, (Function0) rememberedValue9, composer12, null, false);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 12 is an event case. The Boolean is unboxed and the String is null-checked
            // through getClass, so a null in either throws NullPointerException before action
            // runs. Both values then go into an OnPinChanged event.
            case 12:
                String newPassword = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                newPassword.getClass();
                action.invoke(new OnPinChanged(newPassword, booleanValue));
                return Unit.INSTANCE;

            // Case 13 is a close-only header with handler ActionLambda variant 13.
            case 13:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2 ? true : z, intValue13 & 1)) {
                    HeaderWithLogoState headerWithLogoState4 = HeaderWithLogoState.Companion.getPRESET_CLOSE_ONLY();
                    boolean changed10 = composer13.changed(action);
                    Object rememberedValue10 = composer13.rememberedValue();
                    if (changed10 || rememberedValue10 == emptyMarker7) {
                        rememberedValue10 = new ActionLambda(action, 13);
                        composer13.updateRememberedValue(rememberedValue10);
                    }
                    ComposeHelpersKt.ScreenHeader(headerWithLogoState4, null, (Function0) rememberedValue10, null, composer13, 0, 10);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 14 is the sign-in retry primary button, with handler ActionLambda variant 20.
            case 14:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2 ? true : z, intValue14 & 1)) {
                    String stringResource7 = ComposeSupportKt.stringResource(com.belroro.R.string.auth_signin_btn_retry, composer14);
                    boolean changed11 = composer14.changed(action);
                    Object rememberedValue11 = composer14.rememberedValue();
                    if (changed11 || rememberedValue11 == emptyMarker7) {
                        rememberedValue11 = new ActionLambda(action, 20);
                        composer14.updateRememberedValue(rememberedValue11);
                    }
                    ButtonComposables.primaryButton(stringResource7, (Function0) rememberedValue11, null, z, 0.0f, composer14, 0, 28);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 15 is a showEmptyState entry labelled for signing in by one-time code, with
            // handler ActionLambda variant 18.
            case 15:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute((intValue15 & 3) != 2 ? true : z, intValue15 & 1)) {
                    String stringResource8 = ComposeSupportKt.stringResource(com.belroro.R.string.auth_signin_by_otp, composer15);
                    boolean changed12 = composer15.changed(action);
                    Object rememberedValue12 = composer15.rememberedValue();
                    if (changed12 || rememberedValue12 == emptyMarker7) {
                        rememberedValue12 = new ActionLambda(action, 18);
                        composer15.updateRememberedValue(rememberedValue12);
                    }
                    EmptyStateView.showEmptyState(0, 12, stringResource8, (Function0) rememberedValue12, composer15, null, false);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 16 is a close-only header with handler ActionLambda variant 17.
            case 16:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute((intValue16 & 3) != 2 ? true : z, intValue16 & 1)) {
                    HeaderWithLogoState headerWithLogoState5 = HeaderWithLogoState.Companion.getPRESET_CLOSE_ONLY();
                    boolean changed13 = composer16.changed(action);
                    Object rememberedValue13 = composer16.rememberedValue();
                    if (changed13 || rememberedValue13 == emptyMarker7) {
                        rememberedValue13 = new ActionLambda(action, 17);
                        composer16.updateRememberedValue(rememberedValue13);
                    }
                    ComposeHelpersKt.ScreenHeader(headerWithLogoState5, null, (Function0) rememberedValue13, null, composer16, 0, 10);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 17 behaves exactly like case 12 and also emits OnPinChanged. Only the local is
            // named as a code.
            case 17:
                String newCode = (String) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                newCode.getClass();
                action.invoke(new OnPinChanged(newCode, booleanValue2));
                return Unit.INSTANCE;

            // Case 18 is a close-only header with handler ActionLambda variant 24.
            case 18:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute((intValue17 & 3) != 2 ? true : z, intValue17 & 1)) {
                    HeaderWithLogoState headerWithLogoState6 = HeaderWithLogoState.Companion.getPRESET_CLOSE_ONLY();
                    boolean changed14 = composer17.changed(action);
                    Object rememberedValue14 = composer17.rememberedValue();
                    if (changed14 || rememberedValue14 == emptyMarker7) {
                        rememberedValue14 = new ActionLambda(action, 24);
                        composer17.updateRememberedValue(rememberedValue14);
                    }
                    ComposeHelpersKt.ScreenHeader(headerWithLogoState6, null, (Function0) rememberedValue14, null, composer17, 0, 10);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 19 is a primary button for using biometrics, with handler ActionLambda variant
            // 26.
            case 19:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute((intValue18 & 3) != 2 ? true : z, intValue18 & 1)) {
                    String stringResource9 = ComposeSupportKt.stringResource(com.belroro.R.string.parent_control_biometric_btn_use_bio, composer18);
                    boolean changed15 = composer18.changed(action);
                    Object rememberedValue15 = composer18.rememberedValue();
                    if (changed15 || rememberedValue15 == emptyMarker7) {
                        rememberedValue15 = new ActionLambda(action, 26);
                        composer18.updateRememberedValue(rememberedValue15);
                    }
                    ButtonComposables.primaryButton(stringResource9, (Function0) rememberedValue15, null, z, 0.0f, composer18, 0, 28);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 20 is a showEmptyState entry for using a PIN instead, with handler ActionLambda
            // variant 25.
            case 20:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute((intValue19 & 3) != 2 ? true : z, intValue19 & 1)) {
                    String stringResource10 = ComposeSupportKt.stringResource(com.belroro.R.string.parent_control_biometric_btn_use_pin, composer19);
                    boolean changed16 = composer19.changed(action);
                    Object rememberedValue16 = composer19.rememberedValue();
                    if (changed16 || rememberedValue16 == emptyMarker7) {
                        rememberedValue16 = new ActionLambda(action, 25);
                        composer19.updateRememberedValue(rememberedValue16);
                    }
                    EmptyStateView.showEmptyState(0, 12, stringResource10, (Function0) rememberedValue16, composer19, null, false);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 21 pairs the CatalogueTvEntity, null-checked through getClass, with the unboxed
            // integer in a CatalogueItemClick event.
            case 21:
                CatalogueTvEntity content = (CatalogueTvEntity) obj;
                int intValue20 = ((Integer) obj2).intValue();
                content.getClass();
                action.invoke(new CatalogueItemClick(content, intValue20));
                return Unit.INSTANCE;

            case 22:
                Composer composer20 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    // Case 22 builds a layout node by hand. Its measure policy aligns content to
                    // TOP_END, and the key hash, current locals and resolved modifier are all read
                    // before the node starts.
                    AlignmentBox alignmentBox = ComposeSupport.stateFor(MultiTypeHelper.TOP_END, z);
                    int compositeKeyHash = Long.hashCode(composer20.compoundKeyHash);
                    ImmutableTagMap currentTagMap = composer20.currentTagMap();
                    Modifier resolveModifier = ComposeModifiers.resolveModifier(composer20, modifierCompanion);
                    ComposeAppearance.defaultAppearance.getClass();
                    DefaultValueFactory nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must pair with the endNode(true) below. Between them a
                    // fresh node is created only while the composer is inserting, and otherwise
                    // the node already in place is reused.
                    composer20.startReusableNode();
                    if (composer20.inserting) {
                        composer20.createNode(nodeConstructor);
                    } else {
                        composer20.useNode();
                    }
                    // Each NodeUpdater call writes one value onto the node just created or reused.
                    // These calls therefore have to stay after the createNode or useNode choice
                    // and before endNode.
                    NodeUpdater.set(alignmentBox, ComposeUiNode.Companion.getSetMeasurePolicy(), composer20);
                    NodeUpdater.set(currentTagMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer20);
                    NodeUpdater.set(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer20);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer20);
                    NodeUpdater.set(resolveModifier, ComposeUiNode.Companion.getSetModifier(), composer20);
                    // The child close icon gets 12dp padding on all sides. Its click handler is an
                    // ErrorRetryAction remembered against action in the same way as the button
                    // handlers.
                    Modifier paddedModifier = PaddingModifiers.paddingAll(modifierCompanion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_12dp, composer20));
                    boolean changed17 = composer20.changed(action);
                    Object rememberedValue17 = composer20.rememberedValue();
                    if (changed17 || rememberedValue17 == emptyMarker7) {
                        rememberedValue17 = new ErrorRetryAction(action, 26);
                        composer20.updateRememberedValue(rememberedValue17);
                    }
                    Modifier clickableModifier = androidx.compose.foundation.b.c(paddedModifier, false, null, (Function0) rememberedValue17, 15);
                    AnimationBuilder.drawIcon(ComposeSerialUtils.painterResource(com.belroro.R.drawable.ic_close_20, 0, composer20), null, clickableModifier, null, null, 0.0f, null, composer20, 56, 120);
                    // Closes the node opened by startReusableNode, so the icon drawn above becomes
                    // that node's content.
                    composer20.endNode(true);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 23 is a button with the legal title label, drawn through MediaUtils2.showButton
            // with handler ClickLambda variant 6.
            case 23:
                Composer composer21 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (composer21.shouldExecute((intValue22 & 3) != 2 ? true : z, intValue22 & 1)) {
                    String stringResource11 = ComposeSupportKt.stringResource(com.belroro.R.string.legal_title, composer21);
                    boolean changed18 = composer21.changed(action);
                    Object rememberedValue18 = composer21.rememberedValue();
                    if (changed18 || rememberedValue18 == emptyMarker7) {
                        rememberedValue18 = new ClickLambda(action, 6);
                        composer21.updateRememberedValue(rememberedValue18);
                    }
                    MediaUtils2.showButton(0, 12, stringResource11, (Function0) rememberedValue18, composer21, null, false);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 24 works like case 12 but sends an OnOtpChanged event with the String and
            // Boolean.
            case 24:
                String newCode2 = (String) obj;
                boolean booleanValue3 = ((Boolean) obj2).booleanValue();
                newCode2.getClass();
                action.invoke(new OnOtpChanged(newCode2, booleanValue3));
                return Unit.INSTANCE;

            // Case 25 is the positive primary button on the TV-binding success screen, with
            // handler ClickLambda variant 9.
            case 25:
                Composer composer22 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute((intValue23 & 3) != 2 ? true : z, intValue23 & 1)) {
                    String stringResource12 = ComposeSupportKt.stringResource(com.belroro.R.string.settings_bind_tv_success_btn_positive, composer22);
                    boolean changed19 = composer22.changed(action);
                    Object rememberedValue19 = composer22.rememberedValue();
                    if (changed19 || rememberedValue19 == emptyMarker7) {
                        rememberedValue19 = new ClickLambda(action, 9);
                        composer22.updateRememberedValue(rememberedValue19);
                    }
                    ButtonComposables.primaryButton(stringResource12, (Function0) rememberedValue19, null, z, 0.0f, composer22, 0, 28);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 26 is the neutral showEmptyState entry on the TV-binding success screen, with
            // handler ClickLambda variant 10.
            case 26:
                Composer composer23 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (composer23.shouldExecute((intValue24 & 3) != 2 ? true : z, intValue24 & 1)) {
                    String stringResource13 = ComposeSupportKt.stringResource(com.belroro.R.string.settings_bind_tv_success_btn_neutral, composer23);
                    boolean changed20 = composer23.changed(action);
                    Object rememberedValue20 = composer23.rememberedValue();
                    if (changed20 || rememberedValue20 == emptyMarker7) {
                        rememberedValue20 = new ClickLambda(action, 10);
                        composer23.updateRememberedValue(rememberedValue20);
                    }
                    EmptyStateView.showEmptyState(0, 12, stringResource13, (Function0) rememberedValue20, composer23, null, z);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Case 27 works like case 12 but sends an OnCodeChanged event, even though the local
            // is named as a password.
            case 27:
                String newPassword2 = (String) obj;
                boolean booleanValue4 = ((Boolean) obj2).booleanValue();
                newPassword2.getClass();
                action.invoke(new OnCodeChanged(newPassword2, booleanValue4));
                return Unit.INSTANCE;

            // Case 28 is a logout showEmptyState entry, with handler ClickLambda2 variant 3.
            case 28:
                Composer composer24 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (composer24.shouldExecute((intValue25 & 3) != 2 ? true : z, intValue25 & 1)) {
                    String stringResource14 = ComposeSupportKt.stringResource(com.belroro.R.string.parent_control_validate_btn_logout, composer24);
                    boolean changed21 = composer24.changed(action);
                    Object rememberedValue21 = composer24.rememberedValue();
                    if (changed21 || rememberedValue21 == emptyMarker7) {
                        rememberedValue21 = new ClickLambda2(action, 3);
                        composer24.updateRememberedValue(rememberedValue21);
                    }
                    EmptyStateView.showEmptyState(0, 12, stringResource14, (Function0) rememberedValue21, composer24, null, z);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            // Any switchIndex outside 0 to 28 lands here. Both values are null-checked before a
            // CatalogEventFilterChange is sent.
            default:
                ContentFilter currentContentFilter = (ContentFilter) obj;
                SortOrder currentSortOrder = (SortOrder) obj2;
                currentContentFilter.getClass();
                currentSortOrder.getClass();
                action.invoke(new CatalogEventFilterChange(currentContentFilter, currentSortOrder));
                return Unit.INSTANCE;

        }
    }
}
