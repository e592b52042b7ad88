/*
 * Renders one of eight Compose content blocks, picked by caseIndex, each time the Compose runtime
 * calls invoke with a layout scope, the Composer and an int of changed flags. The three captured
 * objects carry the state and callbacks for that block, and their types depend on caseIndex, so an
 * instance built with mismatched captures fails with ClassCastException at the first cast. Each
 * block either renders or, when the composer reports nothing to do, calls skipToGroupEnd. Click
 * and change handlers are cached in the composer's remembered slots and rebuilt only when the
 * wrapped callback or captured item changes, and invoke always returns Unit.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import com.belroro.R;
import com.belroro.database.downloads.api.entity.DownloadItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;

public final class ComposeScreenContent implements SuspendFunction3 {
    // Selects which screen content invoke() renders
    public final int caseIndex;
    /**
     * Per-case first capture: FocusDirection (0), SubtitleState (1), social name String (2),
     * ActionState (3), List of ListOption (4), DownloadItem (5), HeaderConfig (6),
     * ShowcaseLineItemCollection (any other index).
     */
    public final Object firstCapture;
    /**
     * Per-case second capture: TitleState (0), SocialButtonsState (1 and 2), MutableValue (3, 4
     * and 5), TransitionHolder for the headline (6), ItemKind (any other index).
     */
    public final Object secondCapture;
    /**
     * The Function1 callback that the handlers wrap, except in case 6, where it is the
     * TransitionHolder that supplies the body text.
     */
    public final Object thirdCapture;

    /**
     * Stores the captures in argument order; the other two constructors take the Function1 first
     * or second but still put it in thirdCapture, so invoke reads the callback from one field
     * whichever constructor was used.
     */
    public ComposeScreenContent(int i, Object obj, Object obj2, Object obj3) {
        this.caseIndex = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
        this.thirdCapture = obj3;
    }

    /**
     * obj is the layout scope, obj2 the Composer and obj3 the changed flags. Most cases pass
     * shouldExecute the test (flags & 17) != 16 plus bit 0: flags 16 give 16 & 17 = 16, so the
     * first argument is false, while flags 17 give 17, so it is true and bit 0 is also set.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                FocusDirection focusDirection = (FocusDirection) this.firstCapture;
                TitleState titleState = (TitleState) this.secondCapture;
                Function1 function1 = (Function1) this.thirdCapture;
                ColumnContentScope columnScope = (ColumnContentScope) obj;
                Composer composer = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Forces a NullPointerException on a null scope; this block does not use the scope
                // any further.
                columnScope.getClass();
                if (composer.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // Leading box whose height is the dp value from maxWidthDp; cases 1 and 2 open
                    // with the same box.
                    float maxWidth = ComposeHelpersKt.maxWidthDp(composer);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    ComposeSupportKt.boxLayout(composer, SizeModifiers.height(modifierCompanion, maxWidth));
                    TextBlock.render(ComposeSupportKt.stringResource(R.string.united_auth_login_title, composer), null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, ComposeHelpersKt.textStyleForSize(composer), composer, 0, 0, 65022);
                    // Only the top value is nonzero, placing the description paddingMedium below
                    // the title.
                    Modifier descriptionModifier = PaddingModifiers.padding(modifierCompanion, 0.0f, ComposeHelpersKt.paddingMedium(composer), 0.0f, 0.0f, 13);
                    String stringResource = ComposeSupportKt.stringResource(R.string.united_auth_login_desc, composer);
                    ColorPalette colorPalette = ColorPalette.INSTANCE;
                    TextBlock.render(stringResource, descriptionModifier, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, TextStyles2.bodyStyle(colorPalette, composer), composer, 0, 0, 65020);
                    // The password field gets a larger top gap and the focus behaviour of
                    // focusDirection.
                    Modifier applyFocusModifier = MiscUtils.applyFocusModifier(PaddingModifiers.padding(modifierCompanion, 0.0f, ComposeHelpersKt.paddingLarge(composer), 0.0f, 0.0f, 13), focusDirection);
                    String passwordValue = titleState.value;
                    String stringResource2 = ComposeSupportKt.stringResource(R.string.password, composer);
                    String passwordError = titleState.error;
                    // The change handler is read from the composer's current remembered slot and
                    // rebuilt only when function1 differs from the last composition or the slot
                    // holds EMPTY, as on first composition; this keeps one lambda instance across
                    // recompositions while still picking up a new callback.
                    boolean functionChanged = composer.changed(function1);
                    Object onPasswordChange = composer.rememberedValue();
                    if (functionChanged || onPasswordChange == ComposerTokens.EMPTY) {
                        onPasswordChange = new SwitchLambda3(function1, 4);
                        composer.updateRememberedValue(onPasswordChange);
                    }
                    // Draws the password input from titleState's value and error, labelled with
                    // the password string, and reports edits through the cached lambda.
                    PromoScreenComposables.drawPromoButton(applyFocusModifier, stringResource2, null, passwordValue, null, passwordError, (Function1) onPasswordChange, composer, 0, 20);
                    String stringResource3 = ComposeSupportKt.stringResource(R.string.united_auth_login_btn_forget, composer);
                    // A second remembered slot, read in fixed order after the first, holds the
                    // forgot-link handler; it wraps the same function1 with a different int
                    // argument, so both password edits and the link click go through one callback.
                    boolean functionChanged2 = composer.changed(function1);
                    Object onForgetClick = composer.rememberedValue();
                    if (functionChanged2 || onForgetClick == ComposerTokens.EMPTY) {
                        onForgetClick = new ClickLambda(function1, 19);
                        composer.updateRememberedValue(onForgetClick);
                    }
                    LinkButtons.linkButton(0, 12, stringResource3, (Function0) onForgetClick, composer, null, false);
                    break;
                }
                // Reached only when shouldExecute returned false; the composer keeps this group's
                // previous output instead of recomposing it.
                composer.skipToGroupEnd();
                break;
            case 1:
                SubtitleState subtitleState = (SubtitleState) this.firstCapture;
                // Read before the execute check; a blank message means no error line below the
                // code field and no error state on it.
                String errorMessage = subtitleState.errorMessage;
                Function1 function12 = (Function1) this.thirdCapture;
                SocialButtonsState socialButtonsState = (SocialButtonsState) this.secondCapture;
                ColumnContentScope columnScope2 = (ColumnContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if (composer2.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    float maxWidth2 = ComposeHelpersKt.maxWidthDp(composer2);
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    ComposeSupportKt.boxLayout(composer2, SizeModifiers.height(modifierCompanion2, maxWidth2));
                    String stringResource4 = ComposeSupportKt.stringResource(R.string.united_auth_password_title, composer2);
                    TextStyle textStyleForSize = ComposeHelpersKt.textStyleForSize(composer2);
                    TextBlock.render(stringResource4, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyleForSize, composer2, 0, 0, 65022);
                    String stringResource5 = ComposeSupportKt.stringResource(R.string.united_auth_otp_desc, composer2);
                    ColorPalette colorPalette2 = ColorPalette.INSTANCE;
                    TextStyle accentStyle = TextStyles2.accentStyle(colorPalette2, composer2);
                    TextBlock.render(stringResource5, PaddingModifiers.padding(modifierCompanion2, 0.0f, ComposeHelpersKt.paddingMedium(composer2), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, accentStyle, composer2, 0, 0, 65020);
                    String stringResource6 = ComposeSupportKt.stringResource(R.string.united_auth_otp_hint, composer2);
                    // The hint reuses the body style with only the colour replaced by
                    // ColorTokens.SECONDARY.
                    TextStyle hintStyle = TextStyle.copy(TextStyles2.bodyStyle(colorPalette2, composer2), ColorTokens.SECONDARY, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                    TextBlock.render(stringResource6, PaddingModifiers.padding(modifierCompanion2, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer2), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, hintStyle, composer2, 0, 0, 65020);
                    String code = subtitleState.code;
                    boolean hasError = !StringsKt.isBlank(errorMessage);
                    // The theme-settings read sits in its own replace group. The top margin is
                    // 40dp when the layout is compact or not landscape, and 24dp only for a
                    // non-compact landscape layout; for example isCompact false and isLandscape
                    // true gives margin_padding_24dp.
                    composer2.startReplaceGroup(613054847);
                    int codeTopMargin = ComposeHelpersKt.isCompact(composer2) || !((ThemeSettings) composer2.consume(DividerRenderer.LOCAL_THEME_SETTINGS)).isLandscape ? R.dimen.margin_padding_40dp : R.dimen.margin_padding_24dp;
                    composer2.endGroup(false);
                    Modifier codeModifier = PaddingModifiers.padding(modifierCompanion2, 0.0f, DimenResolver.dimensionResource(codeTopMargin, composer2), 0.0f, 0.0f, 13);
                    // Code edits use a Function2 handler, cached under the same rule as the other
                    // handlers.
                    boolean functionChanged3 = composer2.changed(function12);
                    Object onCodeChange = composer2.rememberedValue();
                    if (functionChanged3 || onCodeChange == ComposerTokens.EMPTY) {
                        onCodeChange = new ContentLambda2(function12, 17);
                        composer2.updateRememberedValue(onCodeChange);
                    }
                    // Shows the entered code, marks the field as in error when hasError is true,
                    // and reports edits through the cached handler.
                    MotionUtils.codeField(codeModifier, code, 4, hasError, null, 0L, (Function2) onCodeChange, composer2, 384, 48);
                    // The error caption, in the error colour, appears 8dp below the field only for
                    // a non-blank message; the empty group in the else branch has its own key, so
                    // the composer sees a distinct group in either branch and does not mix their
                    // slots.
                    if (!StringsKt.isBlank(errorMessage)) {
                        composer2.startReplaceGroup(-1767063702);
                        TextStyle errorStyle = TextStyle.copy(TextStyles2.captionStyle(colorPalette2, composer2), ColorTokens.ERROR, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                        TextBlock.render(errorMessage, PaddingModifiers.padding(modifierCompanion2, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer2), 0.0f, 0.0f, 13), 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, errorStyle, composer2, 0, 3120, 55292);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-1766659400);
                        composer2.endGroup(false);
                    }
                    String buttonText = subtitleState.buttonText;
                    PaddingValues buttonPadding = PaddingModifiers.paddingValues(3, 0.0f, 0.0f);
                    boolean buttonEnabled = subtitleState.buttonEnabled;
                    boolean functionChanged4 = composer2.changed(function12);
                    Object onButtonClick = composer2.rememberedValue();
                    if (functionChanged4 || onButtonClick == ComposerTokens.EMPTY) {
                        onButtonClick = new ClickLambda(function12, 22);
                        composer2.updateRememberedValue(onButtonClick);
                    }
                    // The action button shows subtitleState's text and is enabled only when
                    // buttonEnabled is true.
                    MiscUtils.textButton(24576, 36, buttonText, (Function0) onButtonClick, composer2, null, buttonPadding, null, buttonEnabled);
                    SettingsLocalKey themeSettingsKey = DividerRenderer.LOCAL_THEME_SETTINGS;
                    // Spacing above the social buttons: none in landscape, and none when the
                    // layout is neither landscape nor wide; for a wide portrait layout it is 32dp
                    // on a tablet, otherwise 24dp or 16dp depending on a fresh landscape read
                    // inside the group.
                    boolean isLandscape = ((ThemeSettings) composer2.consume(themeSettingsKey)).isLandscape;
                    boolean isWide = ((ThemeSettings) composer2.consume(themeSettingsKey)).isWide;
                    Modifier socialModifier;
                    if (isLandscape) {
                        socialModifier = modifierCompanion2;
                    } else if (isWide) {
                        composer2.startReplaceGroup(-695847035);
                        int socialTopMargin = ((ThemeSettings) composer2.consume(themeSettingsKey)).isTablet ? R.dimen.margin_padding_32dp
                                : ((ThemeSettings) composer2.consume(themeSettingsKey)).isLandscape ? R.dimen.margin_padding_24dp : R.dimen.margin_padding_16dp;
                        composer2.endGroup(false);
                        socialModifier = PaddingModifiers.padding(modifierCompanion2, 0.0f, DimenResolver.dimensionResource(socialTopMargin, composer2), 0.0f, 0.0f, 13);
                    } else {
                        socialModifier = modifierCompanion2;
                    }
                    // Each handler takes its own remembered slot in call order, so adding or
                    // removing a remember call above this one would shift which cached value each
                    // read sees.
                    boolean functionChanged5 = composer2.changed(function12);
                    Object onSocialClick = composer2.rememberedValue();
                    if (functionChanged5 || onSocialClick == ComposerTokens.EMPTY) {
                        onSocialClick = new SwitchLambda3(function12, 5);
                        composer2.updateRememberedValue(onSocialClick);
                    }
                    SharedComposables.socialButtons(socialModifier, socialButtonsState, (Function1) onSocialClick, composer2, 0);
                    break;
                }
                composer2.skipToGroupEnd();
                break;
            case 2:
                String socialName = (String) this.firstCapture;
                SocialButtonsState socialButtonsState2 = (SocialButtonsState) this.secondCapture;
                Function1 function14 = (Function1) this.thirdCapture;
                ColumnContentScope columnScope3 = (ColumnContentScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                columnScope3.getClass();
                if (composer3.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    float maxWidth3 = ComposeHelpersKt.maxWidthDp(composer3);
                    Modifier.Companion modifierCompanion3 = Modifier.Companion;
                    ComposeSupportKt.boxLayout(composer3, SizeModifiers.height(modifierCompanion3, maxWidth3));
                    // Reuses the password title string; the title and the first description each
                    // carry 8dp of bottom padding only.
                    String titleText = ComposeSupportKt.stringResource(R.string.united_auth_password_title, composer3);
                    TextStyle titleStyle = ComposeHelpersKt.textStyleForSize(composer3);
                    TextBlock.render(titleText, PaddingModifiers.padding(modifierCompanion3, 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer3), 7), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composer3, 0, 0, 65020);
                    // socialName is passed as the format argument of the first description.
                    String firstDescription = ComposeSupportKt.formatStringResource(R.string.united_auth_social_sign_up_description1, new Object[]{socialName}, composer3);
                    ColorPalette colorPalette3 = ColorPalette.INSTANCE;
                    TextStyle firstDescriptionStyle = TextStyles2.bodyStyle(colorPalette3, composer3);
                    TextBlock.render(firstDescription, PaddingModifiers.padding(modifierCompanion3, 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer3), 7), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, firstDescriptionStyle, composer3, 0, 0, 65020);
                    TextBlock.render(ComposeSupportKt.stringResource(R.string.united_auth_social_sign_up_description2, composer3), null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, TextStyles2.bodyStyle(colorPalette3, composer3), composer3, 0, 0, 65022);
                    // The social buttons start 48dp below the second description.
                    Modifier socialModifier2 = PaddingModifiers.padding(modifierCompanion3, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_48dp, composer3), 0.0f, 0.0f, 13);
                    boolean functionChanged6 = composer3.changed(function14);
                    Object onSocialClick2 = composer3.rememberedValue();
                    if (functionChanged6 || onSocialClick2 == ComposerTokens.EMPTY) {
                        onSocialClick2 = new SwitchLambda3(function14, 7);
                        composer3.updateRememberedValue(onSocialClick2);
                    }
                    SharedComposables.socialButtons(socialModifier2, socialButtonsState2, (Function1) onSocialClick2, composer3, 0);
                    break;
                }
                composer3.skipToGroupEnd();
                break;
            case 3:
                Function1 function15 = (Function1) this.thirdCapture;
                ActionState actionState = (ActionState) this.firstCapture;
                // The second capture is cast to MutableValue and read through FloatStateSource,
                // yet its value must be a Boolean or the cast at the enabled read fails.
                FloatStateSource floatStateSource = (MutableValue) this.secondCapture;
                ColumnContentScope columnScope4 = (ColumnContentScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                columnScope4.getClass();
                if (composer4.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    // 40dp above the button on tablets, 24dp otherwise.
                    float topMargin = DimenResolver.dimensionResource(((ThemeSettings) composer4.consume(DividerRenderer.LOCAL_THEME_SETTINGS)).isTablet ? R.dimen.margin_padding_40dp : R.dimen.margin_padding_24dp, composer4);
                    Modifier buttonModifier = PaddingModifiers.padding(Modifier.Companion, 0.0f, topMargin, 0.0f, 0.0f, 13);
                    String stringResource7 = ComposeSupportKt.stringResource(R.string.onboarding_register_btn_sign_up, composer4);
                    // Current enabled state of the sign-up button.
                    boolean booleanValue = ((Boolean) floatStateSource.getValue()).booleanValue();
                    // Uses the non-short-circuit | so changed and changedInstance both run on
                    // every composition; each records its argument in the composer's slots, and
                    // skipping the second call when the first is true would shift every later slot
                    // read.
                    boolean inputsChanged = composer4.changed(function15) | composer4.changedInstance(actionState);
                    Object onSignUpClick = composer4.rememberedValue();
                    if (inputsChanged || onSignUpClick == ComposerTokens.EMPTY) {
                        // Rebuilt when either the callback or the actionState instance changes, so
                        // the click never acts on a stale state.
                        onSignUpClick = new SwitchAction(3, function15, actionState);
                        composer4.updateRememberedValue(onSignUpClick);
                    }
                    PrimaryButtons.primaryButton(stringResource7, (Function0) onSignUpClick, buttonModifier, booleanValue, 0.0f, composer4, 0, 16);
                    break;
                }
                composer4.skipToGroupEnd();
                break;
            case 4:
                List list = (List) this.firstCapture;
                Function1 function16 = (Function1) this.thirdCapture;
                MutableValue mutableValue = (MutableValue) this.secondCapture;
                ColumnContentScope columnScope5 = (ColumnContentScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                columnScope5.getClass();
                if (composer5.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    // One menu item per option, in list order; each iteration reads its own
                    // remembered slot by position, and changedInstance(option) rebuilds the
                    // handler when a different option lands in that position, for example after
                    // the list is reordered. An empty list renders nothing.
                    for (ListOption option : (List<ListOption>) list) {
                        boolean inputsChanged2 = composer5.changed(function16) | composer5.changedInstance(option);
                        Object onOptionClick = composer5.rememberedValue();
                        if (inputsChanged2 || onOptionClick == ComposerTokens.EMPTY) {
                            // The handler binds the callback, this option and the shared
                            // MutableValue.
                            onOptionClick = new TaskRunner2(4, function16, option, mutableValue);
                            composer5.updateRememberedValue(onOptionClick);
                        }
                        // The item content comes from a composable lambda remembered under a fixed
                        // key and built around the option.
                        ListItemCard.menuItem((Function0) onOptionClick, null, false, null, ComposableLambdas.rememberLambda(821873660, new ComposeContentLambda(2, option), composer5), composer5, 196608);
                    }
                    break;
                }
                composer5.skipToGroupEnd();
                break;
            case 5:
                DownloadItem downloadItem = (DownloadItem) this.firstCapture;
                Function1 function17 = (Function1) this.thirdCapture;
                MutableValue mutableValue2 = (MutableValue) this.secondCapture;
                ColumnContentScope columnScope6 = (ColumnContentScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                columnScope6.getClass();
                if (composer6.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    DownloadState downloadState = downloadItem.getState();
                    // Actions are chosen by the download state's ordinal, so reordering that
                    // enum's constants changes the menu: 4 gives pause and cancel, 5 resume and
                    // cancel, 6 retry and cancel, 7 restart and delete, 3 delete only, 0 and 1
                    // cancel only, and any other ordinal an empty list with no items.
                    int stateOrdinal = downloadState.ordinal();
                    DeleteDownloadAction deleteAction = DeleteDownloadAction.INSTANCE;
                    CancelDownloadAction cancelAction = CancelDownloadAction.INSTANCE;
                    List list2;
                    switch (stateOrdinal) {
                        case 4:
                            list2 = ListUtils.listOf(new DownloadAction[]{PauseDownloadAction.INSTANCE, cancelAction});
                            break;
                        case 5:
                            list2 = ListUtils.listOf(new DownloadAction[]{ResumeDownloadAction.INSTANCE, cancelAction});
                            break;
                        case 6:
                            list2 = ListUtils.listOf(new DownloadAction[]{RetryDownloadAction.INSTANCE, cancelAction});
                            break;
                        case 7:
                            list2 = ListUtils.listOf(new DownloadAction[]{RestartDownloadAction.INSTANCE, deleteAction});
                            break;
                        case 3:
                            list2 = kotlin.collections.a.c(deleteAction);
                            break;
                        case 0:
                        case 1:
                            list2 = kotlin.collections.a.c(cancelAction);
                            break;
                        default:
                            list2 = EmptyList.INSTANCE;
                            break;
                    }
                    // index serves only to detect counting past Integer.MAX_VALUE, where it turns
                    // negative and throwIndexOverflow is called.
                    int index = 0;
                    for (Object next : list2) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        DownloadAction action = (DownloadAction) next;
                        // Cached by position as in case 4, and rebuilt when the callback or the
                        // action at this position changes.
                        boolean inputsChanged3 = composer6.changed(function17) | composer6.changedInstance(action);
                        Object onActionClick = composer6.rememberedValue();
                        if (inputsChanged3 || onActionClick == ComposerTokens.EMPTY) {
                            onActionClick = new TaskRunner2(7, function17, action, mutableValue2);
                            composer6.updateRememberedValue(onActionClick);
                        }
                        ListItemCard.menuItem((Function0) onActionClick, null, false, null, ComposableLambdas.rememberLambda(711932311, new ComposeContentLambda(5, action), composer6), composer6, 196608);
                        index = nextIndex;
                    }
                    break;
                }
                composer6.skipToGroupEnd();
                break;
            case 6:
                HeaderConfig headerConfig = (HeaderConfig) this.firstCapture;
                TransitionHolder transitionHolder = (TransitionHolder) this.secondCapture;
                TransitionHolder transitionHolder2 = (TransitionHolder) this.thirdCapture;
                ColumnContentScope columnScope7 = (ColumnContentScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                columnScope7.getClass();
                // This case also uses the scope, for weight, so it fills in the scope's change
                // bits when the caller left them unknown (flags & 6 == 0): 4 when the scope
                // changed, 2 when it did not; for example flags 16 become 18.
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer7.changed(columnScope7) ? 4 : 2;
                }
                // Mask 19 adds the scope bits to the check: flags 18 give 18 & 19 = 18 and a false
                // first argument, while flags 20 give 16 and a true one.
                if (composer7.shouldExecute((intValue8 & 19) != 18, intValue8 & 1)) {
                    HorizontalBias horizontalBias = MultiTypeHelper.VERTICAL_CENTER;
                    ArrangementHolder arrangementHolder = AlignmentTokens.CENTER;
                    float horizontalPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer7);
                    Modifier.Companion modifierCompanion4 = Modifier.Companion;
                    // The column fills the width and takes weight 1 of the parent column's
                    // remaining space.
                    Modifier columnModifier = ColumnContentScope.weight(columnScope7, SizeKt.fillMaxWidth(PaddingModifiers.paddingAxes(modifierCompanion4, 0.0f, horizontalPadding, 1), 1.0f), 1.0f);
                    ColumnMeasurePolicy measurePolicy = BoxLayoutFactory.measurePolicy(arrangementHolder, horizontalBias, composer7, 54);
                    // The steps that follow emit a layout node directly: the compound key hash,
                    // the current composition locals and the materialized modifier are read before
                    // the node group opens.
                    int hashCode = Long.hashCode(composer7.compoundKeyHash);
                    ImmutableTagMap localMap = composer7.currentLocalMap();
                    Modifier materializedModifier = CloseableUtils.materializeModifier(composer7, columnModifier);
                    InlineClassHelper.COMPANION.getClass();
                    DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode opens the node group that endGroup(true) closes below; on
                    // first insertion a node is created with the ComposeUiNode constructor,
                    // otherwise the existing node is reused.
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(defaultValueFactory);
                    } else {
                        composer7.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are pushed into the node;
                    // the children rendered afterwards become its content.
                    NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer7);
                    NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer7);
                    NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer7);
                    ComposerOps.update(ComposeNodeSetters.UPDATE_NODE, composer7);
                    NodeUpdater.set(materializedModifier, ComposeUiNode.Companion.getSetModifier(), composer7);
                    // The image appears only when showImage is set; the empty group in the else
                    // branch keeps a distinct group in place for either outcome.
                    if (headerConfig.showImage) {
                        composer7.startReplaceGroup(-1374874655);
                        AnimationBuilder.image(ComposeSerialUtils.painterResource(2131230932, 0, composer7), null, PaddingModifiers.paddingAxes(new FloatFlagSpec(1.0f, false), DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer7), 0.0f, 2), null, null, 0.0f, null, composer7, 56, 120);
                        composer7.endGroup(false);
                    } else {
                        composer7.startReplaceGroup(328889241);
                        composer7.endGroup(false);
                    }
                    // The headline and body strings come from the text resources of the two
                    // TransitionHolders.
                    String headline = ComposeSupportKt.stringResource(transitionHolder.textRes(), composer7);
                    ColorPalette colorPalette4 = ColorPalette.INSTANCE;
                    TextStyle headlineStyle = TextStyles2.headlineStyle(colorPalette4, composer7);
                    TextBlock.render(headline, SizeKt.fillMaxWidth(PaddingModifiers.padding(modifierCompanion4, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer7), 0.0f, 0.0f, 13), 1.0f), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, headlineStyle, composer7, 0, 0, 65020);
                    String body = ComposeSupportKt.stringResource(transitionHolder2.textRes(), composer7);
                    TextStyle bodyStyle = TextStyles2.bodyStyle(colorPalette4, composer7);
                    // Body margin: 16dp on tablets, 12dp on a landscape phone, 24dp on a portrait
                    // phone; for example isTablet false and isLandscape true gives
                    // margin_padding_12dp.
                    composer7.startReplaceGroup(-672524688);
                    SettingsLocalKey themeSettingsKey2 = DividerRenderer.LOCAL_THEME_SETTINGS;
                    int bodyTopMargin = !((ThemeSettings) composer7.consume(themeSettingsKey2)).isTablet
                            ? ((ThemeSettings) composer7.consume(themeSettingsKey2)).isLandscape ? R.dimen.margin_padding_12dp : R.dimen.margin_padding_24dp
                            : R.dimen.margin_padding_16dp;
                    composer7.endGroup(false);
                    TextBlock.render(body, SizeKt.fillMaxWidth(PaddingModifiers.padding(modifierCompanion4, 0.0f, DimenResolver.dimensionResource(bodyTopMargin, composer7), 0.0f, 0.0f, 13), 1.0f), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, bodyStyle, composer7, 0, 0, 65020);
                    // Closes the node group opened by startReusableNode; without it the composer's
                    // group structure would be unbalanced.
                    composer7.endGroup(true);
                    break;
                }
                composer7.skipToGroupEnd();
                break;
            default:
                Function1 function18 = (Function1) this.thirdCapture;
                ShowcaseLineItemCollection showcaseLineItemCollection = (ShowcaseLineItemCollection) this.firstCapture;
                ItemKind itemKind = (ItemKind) this.secondCapture;
                // Only this branch receives a ChipScope rather than a ColumnContentScope; the
                // getClass call again rejects null.
                ChipScope chipScope = (ChipScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                chipScope.getClass();
                if (composer8.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    Modifier.Companion modifierCompanion5 = Modifier.Companion;
                    Modifier fillModifier = SizeKt.fillMaxSize(modifierCompanion5, 1.0f);
                    // Both change checks run every time, as in case 3, so the click handler is
                    // rebuilt when the callback or the collection instance changes.
                    boolean inputsChanged4 = composer8.changed(function18) | composer8.changedInstance(showcaseLineItemCollection);
                    Object onItemClick = composer8.rememberedValue();
                    if (inputsChanged4 || onItemClick == ComposerTokens.EMPTY) {
                        onItemClick = new DispatchingFunction0(11, function18, showcaseLineItemCollection);
                        composer8.updateRememberedValue(onItemClick);
                    }
                    // The whole tile area is clickable and runs the cached handler.
                    Modifier clickableModifier = ClickModifiers.clickable(fillModifier, false, 0.0f, (Function0) onItemClick, composer8, 7);
                    // Loads the collection image from its asset URL, passing bg_stub_collection as
                    // the drawable resource argument.
                    ComposeSupportKt.imageFromUrl(showcaseLineItemCollection.assets.imageUrl, clickableModifier, null, SlotValue.SCALE, null, R.drawable.bg_stub_collection, null, composer8, 3072, 84);
                    // The badge is shown only for CollectionKind items; other kinds get an empty
                    // group with its own key.
                    if (itemKind instanceof CollectionKind) {
                        composer8.startReplaceGroup(153098843);
                        // The badge text is the collection title, with white colour strings.
                        Badge badge = new Badge(0, 100, ComposeSupportKt.stringResource(R.string.collection_title, composer8), "#FFFFFF", null, "#FFFFFF");
                        CornerSize cornerSize = CornerSize.Collection;
                        SettingsLocalKey settingsLocalKey = DividerRenderer.LOCAL_THEME_SETTINGS;
                        // The first two padding values differ by device: 32dp and 30dp on tablets,
                        // 28dp and 32dp otherwise; each dimension is resolved inside its own keyed
                        // group.
                        ItemLookup2.drawBadge(badge, cornerSize, true,
                                PaddingModifiers.padding(modifierCompanion5,
                                        ((ThemeSettings) composer8.consume(settingsLocalKey)).isTablet ? GroupedDimens.dimenInGroup(composer8, 1695921219, R.dimen.margin_padding_32dp, composer8, false)
                                                : GroupedDimens.dimenInGroup(composer8, 1695923395, R.dimen.margin_padding_28dp, composer8, false),
                                        ((ThemeSettings) composer8.consume(settingsLocalKey)).isTablet ? GroupedDimens.dimenInGroup(composer8, 1732717853, R.dimen.margin_padding_30dp, composer8, false)
                                                : GroupedDimens.dimenInGroup(composer8, 1732720029, R.dimen.margin_padding_32dp, composer8, false), 0.0f, 0.0f, 12),
                                composer8, 440, 0);
                        composer8.endGroup(false);
                        break;
                    } else {
                        composer8.startReplaceGroup(451415891);
                        composer8.endGroup(false);
                        break;
                    }
                }
                composer8.skipToGroupEnd();
                break;
        }
        // Every case ends here, so the call always yields Unit whether the content rendered or was
        // skipped.
        return Unit.INSTANCE;
    }

    /**
     * Callback-first variant; stores function1 in thirdCapture.
     */
    public ComposeScreenContent(Function1 function1, Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.thirdCapture = function1;
        this.firstCapture = obj;
        this.secondCapture = obj2;
    }

    /**
     * Callback-second variant; the callback still lands in thirdCapture.
     */
    public ComposeScreenContent(Object obj, Function1 function1, Object obj2, int i) {
        this.caseIndex = i;
        this.firstCapture = obj;
        this.thirdCapture = function1;
        this.secondCapture = obj2;
    }
}
