/*
 * Renders one of eighteen pieces of Compose UI from a single three-argument entry point. invoke
 * switches on caseIndex and casts the two stored values, content and onAction, to whatever that
 * branch expects. Cases 0 to 10 and the default branch build their UI inline, while cases 11 to 16
 * hand off to private render methods. Each branch keeps its per-instance objects in the composer's
 * slot table through rememberedValue and updateRememberedValue, so the order of those calls must
 * stay the same on every recomposition. Most branches return Unit.INSTANCE; cases 11 and 16 return
 * a Modifier instead.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;


import androidx.compose.runtime.Composer;
import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.belroro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda body; {@code caseIndex} selects which piece of UI is emitted.
 */
public final class ScreenContent implements SuspendFunction3 {
    /**
     * Chooses the branch in invoke. Values 0 through 16 each have their own case. Any other value,
     * negatives included, falls to the default branch, which renders a ParentControlValidation.
     */
    public final int caseIndex;
    /**
     * Branch-specific model, cast only when used. Examples are an OtpSignIn in case 0, a Function0
     * continue callback in case 6 and a ShowcaseLinePromoSeasons in case 15. A value that does not
     * match caseIndex throws ClassCastException only when that branch runs.
     */
    public final Object content;
    /**
     * Branch-specific callback. Usually it is a Function1 that the UI wraps in a remembered
     * lambda. Cases 3 and 6 use it directly as a Function0, case 11 treats it as a modifier
     * factory and case 16 as a GestureTarget.
     */
    public final Object onAction;

    /**
     * Stores the three values without any checks. Every cast happens later inside invoke, so a
     * wrong combination only fails when it is composed.
     */
    public ScreenContent(int caseIndex, Object content, Object onAction) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.onAction = onAction;
    }

    /**
     * Case 11: builds a Modifier driven by an animation over valueProvider. In fixed order it
     * remembers a derived state over valueProvider, a ChannelTaskRunner seeded with that state's
     * current value, a SeasonLoadBlock effect bound to both, and a reader over the runner's state.
     * The reader goes to modifierFactory, and the Modifier it returns is the result. Only the
     * effect and the reader have keys, so the derived state and the runner stay the same even if
     * valueProvider changes.
     */
    private final Object renderAnimatedSection(Object scope, Object composerArg, Object flagsArg) {
        Function0 valueProvider = (Function0) this.content;
        Function1 modifierFactory = (Function1) this.onAction;
        Modifier modifier = (Modifier) scope;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Opens a keyed group so the four remembered slots below always sit at the same positions.
        // The group is closed by endGroup(false) just before the return.
        composer.startGroup(759876635);
        Object rememberedState = composer.rememberedValue();
        // The composer returns this sentinel for a slot that has never been written. Comparing by
        // identity therefore detects the first composition of each slot.
        Object empty = Composer.Companion.getEmpty();
        if (rememberedState == empty) {
            // Created only on first composition; this slot has no key, so a later valueProvider
            // never replaces it.
            rememberedState = LayoutConfig0.derivedState(valueProvider);
            composer.updateRememberedValue(rememberedState);
        }
        FloatStateSource targetState = (FloatStateSource) rememberedState;
        Object rememberedRunner = composer.rememberedValue();
        if (rememberedRunner == empty) {
            // The current target value is read once, at creation, to seed the runner. Later
            // changes of targetState do not recreate the runner, because this slot has no key
            // either.
            TimedInput value = (TimedInput) targetState.getValue();
            long packedValue = value.packedValue;
            ChannelTaskRunner$Tasks converter = TaskSchedulers.converter;
            long threshold = TaskSchedulers.threshold;
            TimedInput thresholdInput = new TimedInput(threshold);
            // The runner combines the starting value with the shared converter from TaskSchedulers
            // and its threshold wrapped as a TimedInput.
            rememberedRunner = new ChannelTaskRunner(value, converter, thresholdInput, 8);
            composer.updateRememberedValue(rememberedRunner);
        }
        ChannelTaskRunner runner = (ChannelTaskRunner) rememberedRunner;
        // changedInstance compares by identity, so the effect body is rebuilt whenever a different
        // runner object reaches this point.
        boolean runnerChanged = composer.changedInstance(runner);
        Object rememberedEffect = composer.rememberedValue();
        if (runnerChanged || rememberedEffect == empty) {
            // The effect captures both the target state and the runner, which is how the two
            // remembered objects are connected.
            rememberedEffect = new SeasonLoadBlock(targetState, runner, null, 18);
            composer.updateRememberedValue(rememberedEffect);
        }
        // The effect is passed with the constant key Unit.INSTANCE, which stays equal across
        // recompositions.
        DurationConverter.launchedEffect(Unit.INSTANCE, (Function2) rememberedEffect, composer);
        AnimationState2 state = runner.state;
        // changed compares by equality, so a new reader lambda is made only when the runner
        // exposes a different state object.
        boolean stateChanged = composer.changed(state);
        Object rememberedReader = composer.rememberedValue();
        if (stateChanged || rememberedReader == empty) {
            rememberedReader = new AnimatedValueLambda(state, 1);
            composer.updateRememberedValue(rememberedReader);
        }
        // The factory receives the reader lambda, not a plain value. The Modifier it builds is
        // what invoke returns for case 11.
        Modifier result = (Modifier) modifierFactory.invoke((Function0) rememberedReader);
        // Must come after every remembered slot has been read, so that the group started above
        // encloses all of them.
        composer.endGroup(false);
        return result;
    }

    /**
     * Case 15: shows a promo-seasons line through ShowcaseComposables.promoSeasons. Its callback
     * is rebuilt when onAction changes by equality or when the ShowcaseLinePromoSeasons instance
     * changes by identity.
     */
    private final Object renderListItem(Object scope, Object composerArg, Object flagsArg) {
        ShowcaseLinePromoSeasons promoSeasons = (ShowcaseLinePromoSeasons) this.content;
        Function1 onAction = (Function1) this.onAction;
        ChipScope chipScope = (ChipScope) scope;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // getClass() here only throws NullPointerException for a null scope; the scope is not used
        // otherwise in this method.
        chipScope.getClass();
        // The mask keeps bit 0 and bit 4 of flags. Only the pattern 16 (bit 4 set, bit 0 clear)
        // gives false, which lets a skipping composer jump to the group end. For example, flags 16
        // gives 16 & 0x11 = 16 and may skip. Flags 0 or 17 give 0 or 17, and the body runs.
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            // The single | evaluates both checks. Each changed call therefore runs and records its
            // value in order, even when the first one is already true.
            boolean changed = composer.changed(onAction) | composer.changedInstance(promoSeasons);
            Object rememberedCallback = composer.rememberedValue();
            if (changed || rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new DispatchingLambda2(22, promoSeasons, onAction);
                composer.updateRememberedValue(rememberedCallback);
            }
            Function1 callback = (Function1) rememberedCallback;
            ShowcaseLinePromoSeasons preview = ShowcaseLinePromoSeasons.PREVIEW;
            // The child receives the remembered callback rather than onAction. It sees the same
            // lambda instance across recompositions in which neither key changed.
            ShowcaseComposables.promoSeasons(promoSeasons, callback, composer, 8);
        } else {
            // When skipped, the composer keeps what this group produced last time, and none of the
            // slots above are read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the channel image as a clickable element only when StringsKt.isBlank(info.imageUrl) is
     * false. Otherwise it emits an empty group.
     */
    private final Object renderOptionalButton(Object scope, Object composerArg, Object flagsArg) {
        ChannelEntry channelItem = (ChannelEntry) this.content;
        ChannelInfo info = channelItem.info;
        Function1 onAction = (Function1) this.onAction;
        ColumnScope column = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        column.getClass();
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            if (!StringsKt.isBlank(info.imageUrl)) {
                // Each branch opens a group with its own key. Switching between image and no image
                // then replaces the group instead of reading old slots under a new meaning. The
                // empty group in the else branch keeps starts and ends paired.
                composer.startGroup(-1631475450);
                String imageUrl = info.imageUrl;
                FontFamilyTokens scale = EmptyMarker7.crop;
                // Compared with equals: the DEFAULT entry still shows its image, but the click is
                // disabled.
                boolean enabled = !channelItem.equals(ChannelEntry.DEFAULT);
                // Rebuilt when onAction changes or a different channelItem instance arrives, so
                // the click lambda captures the current entry.
                boolean changed = composer.changed(onAction) | composer.changedInstance(channelItem);
                Object rememberedClick = composer.rememberedValue();
                if (changed || rememberedClick == Composer.Companion.getEmpty()) {
                    rememberedClick = new FunctionPair(14, onAction, channelItem);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                // The clickable modifier is built on Modifier.Companion from the enabled flag and
                // the remembered onClick. The image is cropped with EmptyMarker7.crop and is given
                // a fixed drawable resource id as one of its arguments.
                ComposeSupportKt.remoteImage(imageUrl, ViewListener.clickable(Modifier.Companion, enabled, 0.0F, onClick, composer, 6), null, scale, null, 2131230915, null, composer, 3072, 84);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1631116563);
                composer.endGroup(false);
            }
        } else {
            // A skipped pass leaves the previous image or empty group in place without re-checking
            // imageUrl.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 16: returns a pointer-input Modifier keyed on target. In order, it remembers a
     * coroutine scope, a holder that starts at null, the current downloadsState wrapper, a
     * disposable effect over target, and the PointerGestureHandler that ties them together. The
     * effect and the handler receive the same pending holder.
     */
    private final Object renderPointerArea(Object scope, Object composerArg, Object flagsArg) {
        DownloadsState downloadsState = (DownloadsState) this.content;
        GestureTarget target = (GestureTarget) this.onAction;
        Modifier modifier = (Modifier) scope;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        composer.startGroup(-102778667);
        Object rememberedScope = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (rememberedScope == empty) {
            // Created once from kotlin.coroutines.g.b and the composer, then kept for as long as
            // this slot exists.
            rememberedScope = DurationConverter.rememberScope(kotlin.coroutines.g.b, composer);
            composer.updateRememberedValue(rememberedScope);
        }
        CoroutineScope2 coroutineScope = (CoroutineScope2) rememberedScope;
        Object rememberedHolder = composer.rememberedValue();
        if (rememberedHolder == empty) {
            // Starts as null. This single holder is handed to both the effect and the handler
            // below.
            rememberedHolder = Preconditions.mutableState(null);
            composer.updateRememberedValue(rememberedHolder);
        }
        MutableBooleanState pending = (MutableBooleanState) rememberedHolder;
        // Called on every run with the current downloadsState. Its result is one of the handler's
        // keys.
        MutableBooleanState currentState = Preconditions.rememberUpdated(downloadsState, composer);
        boolean targetChanged = composer.changed(target);
        Object rememberedEffect = composer.rememberedValue();
        // Keyed on target by equality, so a new target builds a new effect body over the same
        // pending holder.
        if (targetChanged || rememberedEffect == empty) {
            rememberedEffect = new LambdaFunction(1, pending, target);
            composer.updateRememberedValue(rememberedEffect);
        }
        // The effect is also keyed on target, which is the same value that decides when its body
        // is rebuilt.
        DurationConverter.disposableEffect(target, (Function1) rememberedEffect, composer);
        // The handler is rebuilt when any of the three keys changes. The non-short-circuit | keeps
        // every changed call recorded in the slot table.
        boolean handlerChanged = composer.changedInstance(coroutineScope) | composer.changed(target) | composer.changed(currentState);
        Object rememberedHandler = composer.rememberedValue();
        if (handlerChanged || rememberedHandler == empty) {
            rememberedHandler = new PointerGestureHandler(coroutineScope, pending, target, currentState);
            composer.updateRememberedValue(rememberedHandler);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
        // target serves both as the pointerInput key and inside the handler, so the two stay in
        // step.
        Modifier result = PointerInputSupport.pointerInput(Modifier.Companion, target, handler);
        composer.endGroup(false);
        return result;
    }

    /**
     * Case 12: a column padded 16dp on every side that holds a profile header and, when
     * item.canDelete is true, a delete text button below the header. Both clicks go to onAction
     * through two ProfileClickLambda variants, 18 for the header and 19 for delete. Each is
     * remembered with onAction as its key.
     */
    private final Object renderProfileActions(Object scope, Object composerArg, Object flagsArg) {
        Function1 onAction = (Function1) this.onAction;
        ProfileActions item = (ProfileActions) this.content;
        BoxScope column = (BoxScope) scope;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        column.getClass();
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            float padding = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = PaddingModifiers.paddingAll(companion, padding);
            HorizontalBias alignment = MultiTypeHelper.centerHorizontally;
            BoxLayoutPolicy policy = BoxLayoutFactory.columnPolicy(AlignmentTokens.center, alignment, composer, 54);
            // The compound key hash, the current composition locals and the materialized modifier
            // are captured before the node is started, so they describe this position in the
            // composition.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap locals = composer.currentLocals();
            Modifier materialized = CloseableUtils.materialize(composer, modifier);
            HeaderWithLogoState.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            // inserting is true when this position is new, and the node is then created from the
            // factory. Otherwise the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The node receives its measure policy, composition locals, key hash and modifier
            // through the ComposeUiNode setters. Each setter comes after the node is started or
            // reused.
            MotionUtils.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            MotionUtils.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            MotionUtils.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            MotionUtils.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            MotionUtils.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            boolean changed = composer.changed(onAction);
            Object rememberedClick = composer.rememberedValue();
            // Looked up once here and reused by the delete branch below, so both remembered clicks
            // test against the same sentinel.
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedClick == empty) {
                rememberedClick = new ProfileClickLambda(onAction, 18);
                composer.updateRememberedValue(rememberedClick);
            }
            // The header's avatar, name and subtitle come from item; the click is the remembered
            // variant 18.
            ProfileHeaders.header((Function0) rememberedClick, item.avatar, item.name, item.subtitle, null, composer, 0, 16);
            // The delete button sits in its own keyed group, with an empty group for the other
            // case, as elsewhere in this file.
            if (item.canDelete) {
                composer.startGroup(-1102550773);
                // Only the top edge gets 8dp; start, end and bottom stay at 0.
                Modifier deleteModifier = PaddingModifiers.padding(companion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 13);
                String deleteText = ComposeSupportKt.stringRes(R.string.settings_profile_data_change_btn_delete, composer);
                boolean deleteChanged = composer.changed(onAction);
                Object rememberedDelete = composer.rememberedValue();
                if (deleteChanged || rememberedDelete == empty) {
                    rememberedDelete = new ProfileClickLambda(onAction, 19);
                    composer.updateRememberedValue(rememberedDelete);
                }
                TextButtons.textButton(0, 8, deleteText, (Function0) rememberedDelete, composer, deleteModifier, false);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1102195482);
                composer.endGroup(false);
            }
            // Closes the column node opened by startNode, after the header and the optional delete
            // group have been emitted inside it.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 14: renders a TvGroup through PromoScreenComposables.tvGroupItem. Its
     * DispatchingLambda2 callback is remembered against onAction by equality and the tvGroup by
     * identity.
     */
    private final Object renderSwitchRow(Object scope, Object composerArg, Object flagsArg) {
        TvGroup tvGroup = (TvGroup) this.content;
        Function1 onAction = (Function1) this.onAction;
        ChipScope chipScope = (ChipScope) scope;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        chipScope.getClass();
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            // Both changed calls always run because of the single |, so their slot positions do
            // not depend on which one changed.
            boolean changed = composer.changed(onAction) | composer.changedInstance(tvGroup);
            Object rememberedCallback = composer.rememberedValue();
            if (changed || rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new DispatchingLambda2(17, tvGroup, onAction);
                composer.updateRememberedValue(rememberedCallback);
            }
            PromoScreenComposables.tvGroupItem(tvGroup, (Function1) rememberedCallback, composer, TvGroup.PREVIEW);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on caseIndex. Each inline case casts scope, composer and flags, runs the skip
     * test, and emits its UI or skips to the group end. Cases 11 to 16 delegate to the private
     * methods with the same three arguments.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        // These values are read once and shared by the cases. empty is the never-written sentinel,
        // companion is used by cases 2, 3 and 5, and defaultPadding is used only by the default
        // branch.
        int caseIndex = this.caseIndex;
        Modifier.Companion companion = Modifier.Companion;
        int defaultPadding = R.dimen.margin_padding_16dp;
        Object empty = Composer.Companion.getEmpty();
        boolean fallback = false;
        Object onAction = this.onAction;
        Object content = this.content;
        switch (caseIndex) {
            case 0:
                {
                    // Case 0: the OtpSignIn form. It shows a spacer, a title, a description and a
                    // hint in the secondary text color, then a code field bound to otpSignIn.code.
                    // An error caption follows when otpSignIn.error is not blank, and a button
                    // uses otpSignIn.buttonText and isButtonEnabled. Text edits and the button
                    // both reach the same function through separate remembered lambdas.
                    OtpSignIn otpSignIn = (OtpSignIn) content;
                    Function1 function = (Function1) onAction;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // Only a null check on the scope; this branch does not use the scope
                    // otherwise.
                    column.getClass();
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        float topSpacing = PromoScreenComposables.topSpacing(composer);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The top spacing comes from PromoScreenComposables.topSpacing rather than
                        // from a fixed dimension resource.
                        ComposeSupportKt.spacer(composer, SizeModifiers.height(modifierCompanion, topSpacing));
                        String title = ComposeSupportKt.stringRes(R.string.united_auth_login_title, composer);
                        TextStyle titleStyle = PromoScreenComposables.titleStyle(composer);
                        Texts.text(title, null, 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022);
                        String description = ComposeSupportKt.stringRes(R.string.united_auth_otp_desc, composer);
                        ColorPalette palette = ColorPalette.INSTANCE;
                        TextStyle descriptionStyle = TextStyles2.bodyLarge(palette, composer);
                        Texts.text(description, PaddingModifiers.padding(modifierCompanion, 0.0F, PromoScreenComposables.descriptionTopPadding(composer), 0.0F, 0.0F, 13), 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0, false, 0,
                                0, null, descriptionStyle, composer, 0, 0, 65020);
                        String hint = ComposeSupportKt.stringRes(R.string.united_auth_otp_hint, composer);
                        // The hint keeps the bodyMedium style but takes ColorTokens.secondaryText
                        // as its color.
                        TextStyle hintStyle = TextStyle.copyWith(TextStyles2.bodyMedium(palette, composer), ColorTokens.secondaryText, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                        Texts.text(hint, PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 13), 0L, 0L, 0L,
                                new TextAlignSpec(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65020);
                        String code = otpSignIn.code;
                        String error = otpSignIn.error;
                        // isBlank is true for empty or whitespace-only text. Such an error neither
                        // marks the field as invalid nor shows a caption.
                        boolean hasError = !StringsKt.isBlank(error);
                        Modifier inputModifier = PaddingModifiers.padding(modifierCompanion, 0.0F, PromoScreenComposables.inputTopPadding(composer), 0.0F, 0.0F, 13);
                        boolean changed = composer.changed(function);
                        Object rememberedChange = composer.rememberedValue();
                        // Rebuilt only when function changes by equality. Otherwise codeField
                        // receives the same TextChangeLambda instance on every run.
                        if (changed || rememberedChange == empty) {
                            rememberedChange = new TextChangeLambda(function, 12);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        CodeInputs.codeField(inputModifier, code, 4, hasError, null, 0L, (Function2) rememberedChange, composer, 384, 48);
                        // Uses the same blank test as hasError, so the caption appears exactly
                        // when the field is flagged.
                        if (!StringsKt.isBlank(error)) {
                            // Each outcome gets its own group key, and the empty else group keeps
                            // the structure of both outcomes paired.
                            composer.startGroup(2133808205);
                            String errorText = otpSignIn.error;
                            TextStyle errorStyle = TextStyle.copyWith(TextStyles2.caption(palette, composer), ColorTokens.error, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                            Texts.text(errorText, PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 13), 0L, 0L,
                                    0L, null, 0L, 2, false, 1, 0, null, errorStyle, composer, 0, 3120, 55292);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(2134181631);
                            composer.endGroup(false);
                        }
                        String buttonText = otpSignIn.buttonText;
                        boolean buttonEnabled = otpSignIn.isButtonEnabled;
                        Modifier buttonModifier = PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13);
                        // A separate slot from the text-change lambda but keyed on the same
                        // function. The two slots must keep this order across runs.
                        boolean clickChanged = composer.changed(function);
                        Object rememberedClick = composer.rememberedValue();
                        if (clickChanged || rememberedClick == empty) {
                            rememberedClick = new ClickLambda(function, 15);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        TextButtons.textButton(0, 0, buttonText, (Function0) rememberedClick, composer, buttonModifier, buttonEnabled);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Case 1: a sign-up primary button followed by a spacer, with the button's
                    // enabled state taken from content. Both the gap above the button and the
                    // spacer height are 16dp in compact theme settings and 24dp otherwise.
                    Function1 function = (Function1) onAction;
                    FloatStateSource enabledState = (MutableBooleanState) content;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        ProvidableCompositionLocal settingsLocal = SettingsLocalKey.local;
                        // ThemeSettings comes from the SettingsLocalKey composition local; compact
                        // picks the smaller of the two dimension resources.
                        float topPadding = DimenResolver.dimensionResource(((ThemeSettings) composer.consume(settingsLocal)).compact ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_24dp,
                                composer);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier buttonModifier = PaddingModifiers.padding(modifierCompanion, 0.0F, topPadding, 0.0F, 0.0F, 13);
                        String signUpText = ComposeSupportKt.stringRes(R.string.onboarding_register_btn_sign_up, composer);
                        // The stored value is unboxed from Boolean, so a null value would throw
                        // NullPointerException here.
                        boolean enabled = (Boolean) enabledState.getValue();
                        boolean changed = composer.changed(function);
                        Object rememberedClick = composer.rememberedValue();
                        if (changed || rememberedClick == empty) {
                            rememberedClick = new ClickLambda(function, 23);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        PrimaryButtons.primaryButton(signUpText, (Function0) rememberedClick, buttonModifier, enabled, 0.0F, composer, 0, 16);
                        // The compact flag is consumed again for the spacer, which gives it the
                        // same height as the gap above the button.
                        ComposeSupportKt.spacer(composer,
                                SizeModifiers.height(modifierCompanion, DimenResolver.dimensionResource(((ThemeSettings) composer.consume(settingsLocal)).compact ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_24dp,
                                composer)));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Case 2: a full-size cover image from item.cover.url, a black overlay at 0.08
                    // alpha drawn over it, and a clickable box on the overlay that calls function
                    // with item through ItemClickLambda.
                    ListContentType item = (ListContentType) content;
                    Function1 function = (Function1) onAction;
                    ColumnScope column = (ColumnScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        Modifier imageModifier = SizeKt.fillMaxSize(companion, 1.0F);
                        ComposeSupportKt.remoteImage(item.cover.url, imageModifier, null, EmptyMarker7.crop, null, 2131230913, null, composer, 3120, 84);
                        // The overlay fills the whole area with its own fillMaxSize, which puts it
                        // exactly over the image.
                        Modifier overlayModifier = ViewListener.background(SizeKt.fillMaxSize(companion, 1.0F), ColorAlpha.withAlpha(0.08F, ColorTokens.black), AlignmentTokens.rectangle);
                        // Keyed on function and on the item instance, so a new item object gets a
                        // new click lambda even when it equals the old one.
                        boolean changed = composer.changed(function) | composer.changedInstance(item);
                        Object rememberedClick = composer.rememberedValue();
                        if (changed || rememberedClick == empty) {
                            rememberedClick = new ItemClickLambda(8, function, item);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        BoxSupport.box(0, composer, ViewListener.clickable(overlayModifier, false, 0.0F, (Function0) rememberedClick, composer, 7));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Case 3: the same cover image as case 2 but without the overlay. The
                    // clickable box calls the Function0 from onAction directly, so no click lambda
                    // is remembered in this branch.
                    ShowcaseItem item = (ShowcaseItem) content;
                    Function0 function = (Function0) onAction;
                    ColumnScope column = (ColumnScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        Modifier imageModifier = SizeKt.fillMaxSize(companion, 1.0F);
                        ComposeSupportKt.remoteImage(item.cover.url, imageModifier, null, EmptyMarker7.crop, null, 2131230913, null, composer, 3120, 84);
                        BoxSupport.box(0, composer,
                                ViewListener.clickable(SizeKt.fillMaxSize(companion, 1.0F), false, 0.0F, function, composer, 7));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Case 4: lets function fill a remembered ContentBuilder, then renders it
                    // against holder. The builder is created only on first composition.
                    Function1 function = (Function1) onAction;
                    BaseHolder holder = (BaseHolder) content;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // Unlike most branches, this one does not null-check the scope before the skip
                    // test.
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        Object rememberedBuilder = composer.rememberedValue();
                        if (rememberedBuilder == empty) {
                            rememberedBuilder = new ContentBuilder();
                            composer.updateRememberedValue(rememberedBuilder);
                        }
                        ContentBuilder viewContent = (ContentBuilder) rememberedBuilder;
                        // Cleared on every run before function adds to it. Without this, each
                        // recomposition would append to the items collected last time.
                        viewContent.items.clear();
                        function.invoke(viewContent);
                        // Rendering follows the fill, so the builder holds only the items added
                        // during this run.
                        viewContent.render(holder, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Case 5: a full-width box aligned with MultiTypeHelper.boxCenter, holding a
                    // season header built from item.title. The header click reaches function
                    // through DownloadClickLambda.
                    SeasonDownloadsState item = (SeasonDownloadsState) content;
                    Function1 function = (Function1) onAction;
                    ChipScope chipScope = (ChipScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    chipScope.getClass();
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        Modifier modifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        AlignmentBox policy = BoxSupport.measurePolicy(MultiTypeHelper.boxCenter, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap locals = composer.currentLocals();
                        Modifier materialized = CloseableUtils.materialize(composer, modifier);
                        HeaderWithLogoState.Companion.getClass();
                        NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        MotionUtils.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        MotionUtils.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        MotionUtils.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        MotionUtils.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        MotionUtils.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                        String title = item.title;
                        // Keyed on function only; a new item with a new title does not rebuild the
                        // click lambda.
                        boolean changed = composer.changed(function);
                        Object rememberedClick = composer.rememberedValue();
                        if (changed || rememberedClick == empty) {
                            rememberedClick = new DownloadClickLambda(function, 14);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        SeasonHeaders.header(title, (Function0) rememberedClick, composer, 0);
                        // Closes the box node, with the header emitted inside it.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Case 6: a continue primary button that calls content directly and a skip
                    // text button that calls onAction directly. Neither callback is remembered
                    // here, so their identity is whatever the caller stored.
                    Function0 onContinue = (Function0) content;
                    Function0 onSkip = (Function0) onAction;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        PrimaryButtons.primaryButton(ComposeSupportKt.stringRes(R.string.onboarding_register_btn_continue, composer), onContinue, null, false, 0.0F, composer, 0,
                                28);
                        ProvidableCompositionLocal settingsLocal = SettingsLocalKey.local;
                        // All three flags are consumed from one composition local. Only the first
                        // true one, in the order compact, medium, tablet, decides the skip
                        // button's padding.
                        boolean compact = ((ThemeSettings) composer.consume(settingsLocal)).compact;
                        boolean medium = ((ThemeSettings) composer.consume(settingsLocal)).medium;
                        boolean tablet = ((ThemeSettings) composer.consume(settingsLocal)).tablet;
                        Modifier skipModifier = Modifier.Companion;
                        // Compact gives 12dp top and 16dp bottom, medium 16dp and 24dp, and tablet
                        // 12dp and 24dp. With none set, the button keeps a bare Modifier.Companion
                        // and gets no padding.
                        if (compact) {
                            skipModifier = PaddingModifiers.padding(skipModifier, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer), 0.0F,
                                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 5);
                        } else if (medium) {
                            skipModifier = PaddingModifiers.padding(skipModifier, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F,
                                    DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 5);
                        } else if (tablet) {
                            skipModifier = PaddingModifiers.padding(skipModifier, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer), 0.0F,
                                    DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 5);
                        }
                        TextButtons.textButton(0, 8, ComposeSupportKt.stringRes(R.string.onboarding_register_btn_skip, composer), onSkip, composer, skipModifier, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Case 7: renders a PromoSubjectItem. First comes a logo, then a weighted
                    // full-width column with image, title and description arranged with space
                    // between. Unless item.type is UnavailableTrial, a bottom button column
                    // follows with the primary action and, when hasSecondaryAction is true, a
                    // secondary text button. Both buttons call function through
                    // SubscribeClickLambda variants 17 and 18.
                    PromoSubjectItem item = (PromoSubjectItem) content;
                    Function1 function = (Function1) onAction;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    // When bits 1 and 2 of flags are both clear, the flags hold no decision about
                    // the scope. The composer is asked, and 4 (changed) or 2 (unchanged) is
                    // recorded. For example, flags 16 with an unchanged column becomes 18. A
                    // changed column gives 20.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(column) ? 4 : 2;
                    }
                    // The scope is used by weightOf below, so its changed bits join the test. For
                    // example, 18 & 0x13 = 18 may skip, while 20 & 0x13 = 16 runs the body.
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        VectorPainter painter = WindowUtils.rememberPainter(ResultKt.vectorResource(R.drawable.ic_obverix_logo, 6, composer), composer);
                        float logoPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Images.image(painter, null, PaddingModifiers.padding(modifierCompanion, 0.0F, logoPadding, 0.0F, 0.0F, 13), null, null, 0.0F, null, composer, 56, 120);
                        HorizontalBias alignment = MultiTypeHelper.centerHorizontally;
                        VerticalArrangement arrangement = AlignmentTokens.spaceBetween;
                        // The weight of 1 gives the column the space left after the logo, on top
                        // of fillMaxWidth and 24dp vertical symmetric padding.
                        Modifier contentModifier = BoxScope.weightOf(column,
                                SizeKt.fillMaxWidth(PaddingModifiers.paddingSymmetric(modifierCompanion, 0.0F,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 1), 1.0F), 1.0F);
                        // spaceBetween pushes image, title and description apart to fill the
                        // weighted height.
                        BoxLayoutPolicy policy = BoxLayoutFactory.columnPolicy(arrangement, alignment, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap locals = composer.currentLocals();
                        Modifier materialized = CloseableUtils.materialize(composer, contentModifier);
                        HeaderWithLogoState.Companion.getClass();
                        NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        MotionUtils.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        MotionUtils.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        MotionUtils.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        MotionUtils.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        MotionUtils.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                        Images.image(ColorGradientBox.painter(item.imageRes, 0, composer), null, new BorderSpec(1.0F, false), null, null, 0.0F, null, composer, 56, 120);
                        String title = item.title;
                        ColorPalette palette = ColorPalette.INSTANCE;
                        TextStyle titleStyle = TextStyles2.title(palette, composer);
                        Texts.text(title, PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13), 0L, 0L, 0L,
                                new TextAlignSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020);
                        String description = item.description;
                        TextStyle descriptionStyle = TextStyles2.bodyMedium(palette, composer);
                        Texts.text(description,
                                PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(modifierCompanion, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13), 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0,
                                false, 0, 0, null, descriptionStyle, composer, 0, 0, 65020);
                        // Closes the weighted column before the conditional section, so the
                        // buttons become a sibling below it rather than a child.
                        composer.endGroup(true);
                        // For UnavailableTrial no buttons are emitted. An empty group with its own
                        // key keeps the two outcomes distinct in the slot table.
                        if (item.type != PromoAvailability.UnavailableTrial) {
                            composer.startGroup(709262714);
                            // Button column with 16dp horizontal padding and 24dp at the bottom,
                            // passed through ComposeHelpers.systemBarPadding.
                            Modifier buttonsModifier = ComposeHelpers.systemBarPadding(composer,
                                    PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(modifierCompanion, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F, 0.0F, 0.0F,
                                    DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 7));
                            BoxLayoutPolicy buttonsPolicy = BoxLayoutFactory.columnPolicy(AlignmentTokens.top, alignment, composer, 48);
                            int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValuesMap buttonsLocals = composer.currentLocals();
                            Modifier buttonsMaterialized = CloseableUtils.materialize(composer, buttonsModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                // Reuses the factory obtained for the first node; both nodes come
                                // from the ComposeUiNode constructor.
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            MotionUtils.set(buttonsPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                            MotionUtils.set(buttonsLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                            StringFormatter2.setKeyHash(buttonsKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            MotionUtils.set(buttonsMaterialized, ComposeUiNode.Companion.getSetModifier(), composer);
                            String primaryText = item.primaryButtonText;
                            boolean changed = composer.changed(function);
                            Object rememberedPrimary = composer.rememberedValue();
                            if (changed || rememberedPrimary == empty) {
                                rememberedPrimary = new SubscribeClickLambda(function, 17);
                                composer.updateRememberedValue(rememberedPrimary);
                            }
                            // The primary button fills the width of the button column.
                            PrimaryButtons.primaryButton(primaryText, (Function0) rememberedPrimary, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), false, 0.0F, composer,
                                    384, 24);
                            // The secondary button has its own keyed group inside the button
                            // column, with an empty group when there is no secondary action.
                            if (item.hasSecondaryAction) {
                                composer.startGroup(209069202);
                                String secondaryText = item.secondaryButtonText;
                                boolean secondaryChanged = composer.changed(function);
                                Object rememberedSecondary = composer.rememberedValue();
                                if (secondaryChanged || rememberedSecondary == empty) {
                                    rememberedSecondary = new SubscribeClickLambda(function, 18);
                                    composer.updateRememberedValue(rememberedSecondary);
                                }
                                TextButtons.textButton(0, 8, secondaryText, (Function0) rememberedSecondary, composer,
                                        PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer), 0.0F, 0.0F, 13), false);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(209393059);
                                composer.endGroup(false);
                            }
                            // The first call closes the button column node. The next one closes
                            // the group opened for the available case.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(710239090);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Case 8: a MultiTariff block from ShowcaseComposables, pushed down by 20dp in
                    // compact theme settings and 40dp otherwise. The padding is applied to the
                    // tariff block itself.
                    MultiTariff tariff = (MultiTariff) content;
                    Function1 function = (Function1) onAction;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute((flags & 0x11) != 16 ? true : fallback, flags & 1)) {
                        float topPadding = DimenResolver.dimensionResource(((ThemeSettings) composer.consume(SettingsLocalKey.local)).compact ? R.dimen.margin_padding_20dp
                                : R.dimen.margin_padding_40dp, composer);
                        ShowcaseComposables.multiTariff(tariff, function, PaddingModifiers.padding(Modifier.Companion, 0.0F, topPadding, 0.0F, 0.0F, 13), composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Case 9: the same layout and skip test as case 7. A fixed drawable replaces
                    // item.imageRes, and a single primary button sends to function through
                    // RetryClickLambda variant 9. There is no availability check, so whenever the
                    // body runs the button column is emitted.
                    ErrorRetryAction item = (ErrorRetryAction) content;
                    Function1 function = (Function1) onAction;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(column) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        VectorPainter painter = WindowUtils.rememberPainter(ResultKt.vectorResource(R.drawable.ic_obverix_logo, 6, composer), composer);
                        float logoPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Images.image(painter, null, PaddingModifiers.padding(modifierCompanion, 0.0F, logoPadding, 0.0F, 0.0F, 13), null, null, 0.0F, null, composer, 56, 120);
                        HorizontalBias alignment = MultiTypeHelper.centerHorizontally;
                        VerticalArrangement arrangement = AlignmentTokens.spaceBetween;
                        // As in case 7, the weighted column takes the height left after the logo.
                        Modifier contentModifier = BoxScope.weightOf(column,
                                SizeKt.fillMaxWidth(PaddingModifiers.paddingSymmetric(modifierCompanion, 0.0F,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 1), 1.0F), 1.0F);
                        BoxLayoutPolicy policy = BoxLayoutFactory.columnPolicy(arrangement, alignment, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap locals = composer.currentLocals();
                        Modifier materialized = CloseableUtils.materialize(composer, contentModifier);
                        HeaderWithLogoState.Companion.getClass();
                        NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        MotionUtils.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        MotionUtils.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        MotionUtils.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        MotionUtils.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        MotionUtils.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                        Images.image(ColorGradientBox.painter(2131230932, 0, composer), null, new BorderSpec(1.0F, false), null, null, 0.0F, null, composer, 56, 120);
                        String title = item.title;
                        ColorPalette palette = ColorPalette.INSTANCE;
                        TextStyle titleStyle = TextStyles2.title(palette, composer);
                        Texts.text(title, PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13), 0L, 0L, 0L,
                                new TextAlignSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020);
                        String description = item.description;
                        TextStyle descriptionStyle = TextStyles2.bodyMedium(palette, composer);
                        Texts.text(description, PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13), 0L, 0L, 0L,
                                new TextAlignSpec(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65020);
                        // Closes the text column before the button column is started as its
                        // sibling.
                        composer.endGroup(true);
                        Modifier buttonsModifier = ComposeHelpers.systemBarPadding(composer,
                                PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(modifierCompanion, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F, 0.0F, 0.0F,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 7));
                        BoxLayoutPolicy buttonsPolicy = BoxLayoutFactory.columnPolicy(AlignmentTokens.top, alignment, composer, 48);
                        int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap buttonsLocals = composer.currentLocals();
                        Modifier buttonsMaterialized = CloseableUtils.materialize(composer, buttonsModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        MotionUtils.set(buttonsPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        MotionUtils.set(buttonsLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        StringFormatter2.setKeyHash(buttonsKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        MotionUtils.set(buttonsMaterialized, ComposeUiNode.Companion.getSetModifier(), composer);
                        String buttonText = item.buttonText;
                        boolean changed = composer.changed(function);
                        Object rememberedClick = composer.rememberedValue();
                        if (changed || rememberedClick == empty) {
                            rememberedClick = new RetryClickLambda(function, 9);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        PrimaryButtons.primaryButton(buttonText, (Function0) rememberedClick, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), false, 0.0F, composer,
                                384, 24);
                        // Closes the button column node, which holds only the retry button.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Case 10: sets dark system bars and draws a fixed drawable weighted to take
                    // the free height. Then comes a column with the recover title, info.message
                    // and info.details as rich text, and finally a close button sent through
                    // RetryClickLambda variant 11.
                    Function1 function = (Function1) onAction;
                    ErrorInfo3 info = (ErrorInfo3) content;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    // The same scope-flag fill as case 7, needed because column.weight reads the
                    // scope below.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(column) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        PromoScreenComposables.systemBars(SystemBarStyles.dark, null, null, null, composer, 0, 14);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // Weight 1 with fill set to false gives the image the leftover height
                        // without forcing it to fill that height.
                        Modifier imageModifier = column.weight(modifierCompanion, 1.0F, false);
                        Images.image(ColorGradientBox.painter(2131230969, 0, composer), null, imageModifier, null, null, 0.0F, null, composer, 56, 120);
                        HorizontalBias alignment = MultiTypeHelper.centerHorizontally;
                        BoxLayoutPolicy policy = BoxLayoutFactory.columnPolicy(AlignmentTokens.top, alignment, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap locals = composer.currentLocals();
                        // The column gets a bare Modifier.Companion, so its size comes only from
                        // its content.
                        Modifier materialized = CloseableUtils.materialize(composer, modifierCompanion);
                        HeaderWithLogoState.Companion.getClass();
                        NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        MotionUtils.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        MotionUtils.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        MotionUtils.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        MotionUtils.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        MotionUtils.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                        String title = ComposeSupportKt.stringRes(R.string.parent_control_recover_title, composer);
                        TextStyle titleStyle = AdaptiveLayout.titleStyle(composer);
                        Texts.text(title, PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13), 0L, 0L, 0L,
                                new TextAlignSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020);
                        String message = info.message;
                        ColorPalette palette = ColorPalette.INSTANCE;
                        TextStyle messageStyle = TextStyles2.bodyMedium(palette, composer);
                        // The top gap above the message comes from AdaptiveLayout.textTopPadding
                        // rather than a dimension resource.
                        RichTexts.text(PaddingModifiers.padding(modifierCompanion, 0.0F, AdaptiveLayout.textTopPadding(composer), 0.0F, 0.0F, 13), message, null, null, 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0,
                                false, 0, null, null, messageStyle, null, composer, 0, 0, 784380);
                        String details = info.details;
                        TextStyle detailsStyle = TextStyles2.bodyMedium(palette, composer);
                        RichTexts.text(PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 5), details, null, null, 0L, 0L, 0L, new TextAlignSpec(3), 0L,
                                0, false, 0, null, null, detailsStyle, null, composer, 0, 0, 784380);
                        // Closes the text column; the close button is emitted after it as a
                        // sibling.
                        composer.endGroup(true);
                        String closeText = ComposeSupportKt.stringRes(R.string.parent_control_recover_btn_close, composer);
                        boolean changed = composer.changed(function);
                        Object rememberedClick = composer.rememberedValue();
                        if (changed || rememberedClick == empty) {
                            rememberedClick = new RetryClickLambda(function, 11);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        // widthIn takes 0 as the minimum and max_btn_width_for_tablet as the
                        // maximum, so on wide screens the button stops growing at that width. Its
                        // bottom padding comes from AdaptiveLayout.bottomPadding.
                        PrimaryButtons.primaryButton(closeText, (Function0) rememberedClick,
                                SizeModifiers.widthIn(PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(modifierCompanion,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F, 0.0F, 0.0F, AdaptiveLayout.bottomPadding(composer), 7), 0.0F, DimenResolver.dimensionResource(R.dimen.max_btn_width_for_tablet, composer), 1), false, 0.0F, composer, 0, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                return renderAnimatedSection(scope, composerArg, flagsArg);
            case 12:
                return renderProfileActions(scope, composerArg, flagsArg);
            case 13:
                return renderOptionalButton(scope, composerArg, flagsArg);
            case 14:
                return renderSwitchRow(scope, composerArg, flagsArg);
            case 15:
                return renderListItem(scope, composerArg, flagsArg);
            case 16:
                return renderPointerArea(scope, composerArg, flagsArg);
            default:
                {
                    // Default: every caseIndex outside 0 to 16 renders a ParentControlValidation.
                    // It shows a title, a rich-text description, a code field bound to
                    // validation.code and an error caption when validation.error is not blank.
                    // Spacing shrinks when AdaptiveLayout.isCompact is true.
                    ParentControlValidation validation = (ParentControlValidation) content;
                    // The error is read before the skip test and reused for both the field's error
                    // flag and the caption.
                    String error = validation.error;
                    Function1 function = (Function1) onAction;
                    BoxScope column = (BoxScope) scope;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        String title = ComposeSupportKt.stringRes(R.string.parent_control_validate_title, composer);
                        TextStyle titleStyle = AdaptiveLayout.titleStyle(composer);
                        // Title top padding is 8dp when compact and 16dp otherwise.
                        float topPadding = DimenResolver.dimensionResource(AdaptiveLayout.isCompact(composer) ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_16dp, composer);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Texts.text(title, PaddingModifiers.padding(modifierCompanion, 0.0F, topPadding, 0.0F, 0.0F, 13), 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0, false, 0, 0, null,
                                titleStyle, composer, 0, 0, 65020);
                        String description = validation.description;
                        ColorPalette palette = ColorPalette.INSTANCE;
                        TextStyle descriptionStyle = TextStyles2.bodyMedium(palette, composer);
                        // The description gets 16dp horizontal padding, and its top padding is 8dp
                        // when compact and 24dp otherwise.
                        RichTexts.text(PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(modifierCompanion, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F,
                                DimenResolver.dimensionResource(AdaptiveLayout.isCompact(composer) ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_24dp, composer), 0.0F,
                                0.0F, 13), description, null, null, 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0, false, 0, null, null, descriptionStyle,
                                null, composer, 0, 0, 784380);
                        String code = validation.code;
                        boolean hasError = !StringsKt.isBlank(error);
                        // The test is inverted compared with the two above: not compact selects
                        // 40dp, and compact falls back to defaultPadding, which is 16dp.
                        Modifier inputModifier = PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(!AdaptiveLayout.isCompact(composer) ? R.dimen.margin_padding_40dp : defaultPadding, composer), 0.0F, 0.0F,
                                13);
                        boolean changed = composer.changed(function);
                        Object rememberedChange = composer.rememberedValue();
                        if (changed || rememberedChange == empty) {
                            // Variant 27 of TextChangeLambda forwards edits to function and is
                            // rebuilt only when function changes.
                            rememberedChange = new TextChangeLambda(function, 27);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        CodeInputs.codeField(inputModifier, code, 4, hasError, null, 0L, (Function2) rememberedChange, composer, 384, 48);
                        if (!StringsKt.isBlank(error)) {
                            // The same group-per-outcome pattern as case 0, with keys of its own.
                            composer.startGroup(-1774457399);
                            TextStyle errorStyle = TextStyle.copyWith(TextStyles2.caption(palette, composer), ColorTokens.error, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                            Texts.text(error, PaddingModifiers.padding(modifierCompanion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 13), 0L, 0L, 0L,
                                    null, 0L, 2, false, 1, 0, null, errorStyle, composer, 0, 3120, 55292);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1774108122);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * A second constructor that takes a typed Function1. It sets the same three fields; the
     * different assignment order has no effect on the result.
     */
    public ScreenContent(int caseIndex, Object content, Function1 onAction) {
        this.caseIndex = caseIndex;
        this.onAction = onAction;
        this.content = content;
    }
}
