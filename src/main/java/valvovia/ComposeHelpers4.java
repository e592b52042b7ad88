/*
 * Holds static Compose UI builders and small converters: an on-air TV row, an auth screen frame
 * with back and skip controls, a rounded dialog, labeled, profile, toolbar and social-login
 * buttons, plus mappers for errors, account data, analytics parameters and clipboard text. Each
 * composable follows the Compose convention: it takes a Composer and a packed changed-flags int,
 * compares its arguments to decide whether to run or skip, and registers a restart block so the
 * runtime can call it again with the same arguments. Shared objects are built once in the static
 * initializer. Pointer-bounds and tree-traversal helpers work on tree nodes, and subclasses must
 * supply applyLayout.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import android.content.ClipData;
import android.os.Build;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import com.belroro.R;
import com.belroro.core.common.models.auth.AccountData$Companion;
import com.belroro.core.network.api.exceptions.DefaultApiError;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.collections.MapsKt;

/**
 * Abstract only because of applyLayout; every other member is static or a no-op hook, so the
 * helpers are called without an instance.
 */
public abstract class ComposeHelpers4 {
    /**
     * The fourteen cached lambdas are built once in the static block with composableLambdaInstance
     * and tracked set to false, so each screen reuses one instance instead of allocating a lambda
     * on every composition.
     */
    public static final ComposableLambda cachedFirst;
    public static final ComposableLambda cachedSecond;
    public static final ComposableLambda cachedThird;
    public static final ComposableLambda cachedFourth;
    public static final ComposableLambda cachedFifth;
    public static final ComposableLambda cachedSixth;
    public static final ComposableLambda cachedSeventh;
    public static final ComposableLambda cachedEighth;
    public static final ComposableLambda cachedNinth;
    public static final ComposableLambda cachedTenth;
    public static final ComposableLambda cachedEleventh;
    public static final ComposableLambda cachedTwelfth;
    public static final ComposableLambda cachedThirteenth;
    public static final ComposableLambda cachedFourteenth;
    /**
     * Built in the static block from a small integer selector, like the dispatcher and sentinel
     * holder below.
     */
    public static final ValueValidator2 validator;
    public static final DispatchFunction3 dispatcher;
    public static final SentinelHolder sentinelHolder;
    /**
     * The five lock objects are plain Objects that carry no data; only their distinct identities
     * matter.
     */
    public static final Object emptyLock;
    public static final Object loadingLock;
    public static final Object errorLock;
    public static final Object retryLock;
    public static final Object idleLock;
    /**
     * Pairs the "UsageReporting.API" name with its factory and marker, built once at class load.
     */
    public static final TaggedHolder usageReportingApi;
    /**
     * The three shared fields are mutable and not final; they stay null until some caller assigns
     * them, so readers must handle null.
     */
    public static AnalyticsApi sharedAnalytics;
    public static CanvasHolder sharedNavigator;
    public static SharedConfig sharedConfig;

    static {
        // Each lambda is paired with its own fixed group key; changing a key or the selector
        // passed to a content class changes which content the field renders.
        ComposeContentLambda4 composeContentLambda4 = new ComposeContentLambda4(4);
        cachedFirst = ComposableLambdaKt.composableLambdaInstance(-975669728, false, composeContentLambda4);
        ComposeScreenLambda composeScreenLambda = new ComposeScreenLambda(0);
        cachedSecond = ComposableLambdaKt.composableLambdaInstance(533584049, false, composeScreenLambda);
        ComposeContentLambda4 composeContentLambda42 = new ComposeContentLambda4(5);
        cachedThird = ComposableLambdaKt.composableLambdaInstance(1377119103, false, composeContentLambda42);
        ComposeScreenLambda composeScreenLambda2 = new ComposeScreenLambda(5);
        cachedFourth = ComposableLambdaKt.composableLambdaInstance(-1546199752, false, composeScreenLambda2);
        ComposeScreenLambda composeScreenLambda3 = new ComposeScreenLambda(6);
        cachedFifth = ComposableLambdaKt.composableLambdaInstance(278087727, false, composeScreenLambda3);
        ComposeLambda4 composeLambda4 = new ComposeLambda4(1);
        cachedSixth = ComposableLambdaKt.composableLambdaInstance(-2001612856, false, composeLambda4);
        ComposeScreenLambda composeScreenLambda4 = new ComposeScreenLambda(17);
        cachedSeventh = ComposableLambdaKt.composableLambdaInstance(-1391674598, false, composeScreenLambda4);
        VideoScreenContent videoScreenContent = new VideoScreenContent(21);
        cachedEighth = ComposableLambdaKt.composableLambdaInstance(154664505, false, videoScreenContent);
        VideoScreenContent videoScreenContent2 = new VideoScreenContent(22);
        cachedNinth = ComposableLambdaKt.composableLambdaInstance(1101831448, false, videoScreenContent2);
        ComposeScreenLambda composeScreenLambda5 = new ComposeScreenLambda(18);
        cachedTenth = ComposableLambdaKt.composableLambdaInstance(1449826231, false, composeScreenLambda5);
        ComposeScreenLambda composeScreenLambda6 = new ComposeScreenLambda(19);
        cachedEleventh = ComposableLambdaKt.composableLambdaInstance(-136234632, false, composeScreenLambda6);
        VideoScreenContent videoScreenContent3 = new VideoScreenContent(23);
        cachedTwelfth = ComposableLambdaKt.composableLambdaInstance(-1748920711, false, videoScreenContent3);
        VideoScreenContent videoScreenContent4 = new VideoScreenContent(24);
        cachedThirteenth = ComposableLambdaKt.composableLambdaInstance(-1025630278, false, videoScreenContent4);
        ComposeScreenLambda composeScreenLambda7 = new ComposeScreenLambda(20);
        cachedFourteenth = ComposableLambdaKt.composableLambdaInstance(2033636667, false, composeScreenLambda7);
        validator = new ValueValidator2(12);
        dispatcher = new DispatchFunction3(19);
        sentinelHolder = new SentinelHolder(2);
        emptyLock = new Object();
        loadingLock = new Object();
        errorLock = new Object();
        retryLock = new Object();
        idleLock = new Object();
        EmptyMarker7 emptyMarker7 = new EmptyMarker7(21);
        UsageReportingFactory usageReportingFactory = new UsageReportingFactory(11);
        usageReportingApi = new TaggedHolder("UsageReporting.API", usageReportingFactory, emptyMarker7);
    }

    /**
     * A FailureResult carries its detail text, or the top-level message when there is none; any
     * other ApiError yields a FailureCause with only its tag and a null message.
     */
    public static final FailureCause toErrorState(ApiError error) {
        if (error instanceof FailureResult) {
            // The tag is taken from the whole error before unwrapping, so both branches report it
            // the same way.
            Tag tagExtractTag = ErrorSupport.extractTag(error);
            // The cast throws ClassCastException if the wrapped error is not a DefaultApiError; a
            // null wrapped error is allowed and simply leads to a null message.
            DefaultApiError error2 = (DefaultApiError) ((FailureResult) error).error;
            ErrorDetails errorDetails;
            ErrorDetail detail;
            String text;
            // Walks error, details, detail in order and stops at the first null, so a partial
            // payload gives null text instead of failing.
            if (error2 != null && (errorDetails = error2.getDetails()) != null && (detail = errorDetails.detail) != null) {
                text = detail.text;
            } else {
                text = null;
            }
            String detailText = androidx.datastore.preferences.protobuf.n.c(text);
            // Falls back to the top-level message when no detail text is present
            String message = detailText == null
                    ? androidx.datastore.preferences.protobuf.n.c(error2 != null ? error2.getMessage() : null)
                    : detailText;
            // Example: details with detail text "Wrong code" give FailureCause(tag, "Wrong code")
            // without reading the message.
            return new FailureCause(tagExtractTag, message);
        }
        return new FailureCause(ErrorSupport.extractTag(error), null);
    }

    /**
     * then() appends after the existing chain, so the press element sees the space left by earlier
     * modifiers; withLongPressHandler follows the same pattern with a different element.
     */
    public static final Modifier withPressHandler(Modifier combinable, IntrinsicSizeMode intrinsicSizeMode) {
        return combinable.then(new KeyedNodeElement(intrinsicSizeMode));
    }

    /**
     * Draws one full-width row: a weighted inner row with a 24dp looping dot animation and the
     * on-air caption, then the player info, then a weighted spacer that pushes the content left.
     */
    public static final void ShowTvPreview(MediaPlayer2 mediaPlayer2, Modifier combinable, Composer composer, int i) {
        int i2;
        // Throws NullPointerException on a null player before any group is opened, so the composer
        // never sees a half-started group.
        mediaPlayer2.getClass();
        composer.startGroup(-1909003772);
        // Each argument owns a three-bit slot after bit 0: 2 means unchanged, 4 changed. A zero
        // slot means the caller gave no information, so the composer is asked directly.
        if ((i & 6) == 0) {
            i2 = i | (composer.changedInstance(mediaPlayer2) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(combinable) ? 32 : 16;
        }
        // 18 is both slots set to unchanged (2 + 16); the body runs unless both read unchanged and
        // bit 0 does not force it. Example: i2 = 18 skips, i2 = 20 runs because the player
        // changed.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            HorizontalAlign horizontalAlign = MultiTypeHelper.HORIZONTAL_CENTER;
            // Fills the given width and adds the 8dp dimension as vertical padding, so the
            // caller's modifier is kept and extended.
            Modifier combinableDefault = PaddingModifiers.padding(SizeKt.fillMaxWidth(combinable, 1.0f), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 1);
            RowArrangement arrangement = AlignmentTokens.START;
            // The same start arrangement and centered alignment are used for the outer and the
            // weighted inner row.
            BoxPolicy boxPolicyRememberBoxPolicy = BoxPolicyHolder.rememberBoxPolicy(arrangement, horizontalAlign, composer, 48);
            // Each layout node below follows one pattern: read the key hash and locals,
            // materialize the modifier, start the node, create it on first insert or reuse it,
            // then set policy, locals, key hash, init block and modifier.
            int iHashCode = Long.hashCode(composer.compoundKey);
            ImmutableTagMap immutableTagMapCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier combinableMaterialize = CloseableUtils.materialize(composer, combinableDefault);
            ComposeAppearance.appearance.getClass();
            DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            // While inserting there is no existing node to reuse, so the constructor factory must
            // run; on recomposition the existing node is kept.
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter2 layoutNodeSetter2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(boxPolicyRememberBoxPolicy, layoutNodeSetter2, composer);
            LayoutNodeSetter2 layoutNodeSetter22 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(immutableTagMapCurrentCompositionLocalMap, layoutNodeSetter22, composer);
            Integer numValueOf = Integer.valueOf(iHashCode);
            LayoutNodeSetter2 layoutNodeSetter23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(numValueOf, layoutNodeSetter23, composer);
            NodeInitBlock nodeInitBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(nodeInitBlock, composer);
            LayoutNodeSetter2 layoutNodeSetter24 = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(combinableMaterialize, layoutNodeSetter24, composer);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Weight 1 makes this inner row share free width with the trailing spacer, so the dot
            // and caption sit at the start.
            Modifier combinableWeight = RowScopeImpl.weight(rowScope, modifierCompanion, 1.0f);
            BoxPolicy boxPolicyRememberBoxPolicy2 = BoxPolicyHolder.rememberBoxPolicy(arrangement, horizontalAlign, composer, 48);
            int iHashCode2 = Long.hashCode(composer.compoundKey);
            ImmutableTagMap immutableTagMapCurrentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier combinableMaterialize2 = CloseableUtils.materialize(composer, combinableWeight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(boxPolicyRememberBoxPolicy2, layoutNodeSetter2, composer);
            NodeUpdater.set(immutableTagMapCurrentCompositionLocalMap2, layoutNodeSetter22, composer);
            // The inner and box nodes route the key hash and init through setCompoundKeyAndInit
            // instead of the separate set and init calls used for the outer node.
            StringFormatter2.setCompoundKeyAndInit(iHashCode2, composer, layoutNodeSetter23, composer, nodeInitBlock);
            NodeUpdater.set(combinableMaterialize2, layoutNodeSetter24, composer);
            Modifier combinableSizedModifier = SizeModifiers.size(modifierCompanion, DimenResolver.dimensionResource(R.dimen.icon_size_24dp, composer));
            // A top-start box sized by the 24dp dimension hosts the animation; false is passed for
            // the second stateFor argument.
            AlignmentBox alignmentBoxStateFor = ComposeSupport.stateFor(MultiTypeHelper.TOP_START, false);
            int iHashCode3 = Long.hashCode(composer.compoundKey);
            ImmutableTagMap immutableTagMapCurrentCompositionLocalMap3 = composer.currentCompositionLocalMap();
            Modifier combinableMaterialize3 = CloseableUtils.materialize(composer, combinableSizedModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(alignmentBoxStateFor, layoutNodeSetter2, composer);
            NodeUpdater.set(immutableTagMapCurrentCompositionLocalMap3, layoutNodeSetter22, composer);
            StringFormatter2.setCompoundKeyAndInit(iHashCode3, composer, layoutNodeSetter23, composer, nodeInitBlock);
            NodeUpdater.set(combinableMaterialize3, layoutNodeSetter24, composer);
            // The animation composition is remembered per source, so the file is loaded once and
            // kept across recompositions.
            LottieState lottieStateRememberCachedState = LottieHelpers.rememberComposition(new LottieSource("tv_dot.json"), composer);
            AnimationState animationStateRememberAnimation = LottieAnimations.rememberAnimation((LottieComposition) lottieStateRememberCachedState.getValue(), composer, 958);
            LottieComposition lottieComposition = (LottieComposition) lottieStateRememberCachedState.getValue();
            boolean zChanged = composer.changed(animationStateRememberAnimation);
            Object objRememberedValue = composer.rememberedValue();
            // The progress provider is rebuilt only when the animation state object changes, so
            // LottieAnimation keeps a stable lambda otherwise.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new AnimationProgress(animationStateRememberAnimation, 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            StateFlowFactory.LottieAnimation(lottieComposition, (Function0) objRememberedValue, SizeKt.fillMaxSize(modifierCompanion, 1.0f), composer, 384);
            // Closes the 24dp box; the caption that follows belongs to the inner row.
            composer.endGroup(true);
            String strStringResource = ComposeSupportKt.stringResource(R.string.catalogue_tv_preview_on_air, composer);
            TextStyle textStyleCaptionStyle = TextStyles.captionStyle(ColorPalette.INSTANCE, composer);
            // The caption gets only a 10dp start padding from the box; the trailing zeros and
            // flags leave the other text options at their defaults.
            TextBlock.Text(strStringResource, PaddingModifiers.paddingWith(modifierCompanion, DimenResolver.dimensionResource(R.dimen.margin_padding_10dp, composer), 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, textStyleCaptionStyle, composer, 0, 0, 65532);
            // Closes the weighted inner row; the player info and spacer that follow are children
            // of the outer row.
            composer.endGroup(true);
            // i2 & 14 forwards the player's own changed slot, so PlayerInfo can also skip when the
            // player is unchanged.
            PlayerWidgets.PlayerInfo(mediaPlayer2, null, composer, i2 & 14);
            ComposeSupportKt.Spacer(composer, RowScopeImpl.weight(rowScope, modifierCompanion, 1.0f));
            // Closes the outer row node opened first; the three endGroup(true) calls must match
            // the three startNode calls.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block stores the original i, not i2, so a later recomposition recomputes the
        // flags from scratch.
        ScopeUpdateScope composerScopeEndRestartGroup = composer.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            composerScopeEndRestartGroup.updateScope(new ComposerScopeBlock(mediaPlayer2, combinable, i, 0));
        }
    }

    /**
     * Lays an auth screen frame: a quadrant layout with header, settings and purchase slots, an
     * optional skip button on tablets, and a back arrow while the remembered flag is false.
     */
    public static final void BackButtonBar(EmailInput emailInput, boolean z, Function1 function1, Modifier combinable, BackState backState, Composer composer, int i) {
        int i2;
        // Throws NullPointerException on a null callback; the other arguments are not checked
        // here.
        function1.getClass();
        composer.startGroup(2021203991);
        if ((i & 6) == 0) {
            // When bit 8 is set the input is compared by identity with changedInstance, otherwise
            // by equality with changed; backState below uses bit 32768 the same way.
            i2 = (((i & 8) == 0 ? composer.changed(emailInput) : composer.changedInstance(emailInput)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(function1) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(combinable) ? 2048 : 1024;
        }
        int i3 = (i & 24576) == 0
                ? i2 | (((32768 & i) == 0 ? composer.changed(backState) : composer.changedInstance(backState)) ? 16384 : 8192)
                : i2;
        // 9362 is all five slots marked unchanged (2 + 16 + 128 + 1024 + 8192); adding bit 0 to
        // the mask lets a forced recomposition run even when all read unchanged.
        if (composer.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            // The defaults block declares no default values; it only lets a skipped defaults pass
            // jump to the group end.
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            SettingsLocalKey settingsLocalKey = DividerRenderer.LocalSettings;
            // isTablet decides whether the skip button is shown; the settings are read again later
            // for the compact padding.
            boolean z2 = ((ThemeSettings) composer.consume(settingsLocalKey)).isTablet;
            BackDispatcher backDispatcher = (BackDispatcher) composer.consume(LayoutConfig.LocalBackDispatcher);
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composer.consume(LayoutConfig.LocalViewModelStoreOwner);
            Density density = (Density) composer.consume(LayoutConfig.LocalDensity);
            WeakHashMap weakHashMap = ViewTreeHolder.instances;
            EventScope eventScopeCurrent = ComposeUtils2.rememberViewOwner(composer).state.current();
            int i5 = eventScopeCurrent.scale;
            boolean zChanged = composer.changed(i5);
            Object objRememberedValue = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (zChanged || objRememberedValue == emptySlot) {
                // The back-arrow flag starts true only when scale is 0, and is rebuilt whenever
                // scale changes, dropping any value set since.
                objRememberedValue = Preconditions.mutableBooleanState(i5 == 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableBooleanState mutableBooleanState = (MutableBooleanState) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            // The event sink is created once per composition slot and shared by the effect and the
            // settings slot.
            if (objRememberedValue2 == emptySlot) {
                objRememberedValue2 = PaddingModifiers.createEventSink(0, 0, null, 7);
                composer.updateRememberedValue(objRememberedValue2);
            }
            EventSink eventSink = (EventSink) objRememberedValue2;
            Unit unit = Unit.INSTANCE;
            // The effect block is rebuilt when the backState slot reads changed (16384), when it
            // is not known and changedInstance reports a new object, or when the event sink
            // differs.
            boolean zChanged2 = ((i3 & 57344 ^ 24576) > 16384 && composer.changedInstance(backState) || (i3 & 24576) == 16384) | composer.changedInstance(eventSink);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == emptySlot) {
                objRememberedValue3 = new EffectBlock(backState, eventSink, null, 0);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // Keyed on Unit, so the effect starts when this point enters composition and is not
            // restarted by a rebuilt block.
            EffectLauncher.launchedEffect(unit, (Function2) objRememberedValue3, composer);
            BoxAlignment topStart = MultiTypeHelper.TOP_START;
            AlignmentBox alignmentBoxStateFor = ComposeSupport.stateFor(topStart, false);
            int iHashCode = Long.hashCode(composer.compoundKey);
            ImmutableTagMap immutableTagMapCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
            // The caller's modifier goes on the outer top-start box; the quadrant layout itself
            // fills that box.
            Modifier combinableMaterialize = CloseableUtils.materialize(composer, combinable);
            ComposeAppearance.appearance.getClass();
            DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(alignmentBoxStateFor, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(immutableTagMapCurrentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(Integer.valueOf(iHashCode), ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(combinableMaterialize, ComposeUiNode.Companion.getSetModifier(), composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier combinableFillMax = PaddingModifiers.fillMax(modifierCompanion);
            ComposableLambda firstSlot = QuadrantLayoutDefaults.firstSlot;
            // Each slot lambda is remembered under its own key, so the slots keep their state
            // across recomposition while their captured values update.
            ComposableLambda composableLambdaRememberCachedState = ComposableLambdaKt.composableLambda(composer, 2044214243, true, new ComposeLambda6(1, emailInput));
            ComposableLambda composableLambdaRememberCachedState2 = ComposableLambdaKt.composableLambda(composer, 1616944514, true, new PlayerSettingsLambda(emailInput, mutableBooleanState, eventSink, function1, 0));
            ComposableLambda composableLambdaRememberCachedState3 = ComposableLambdaKt.composableLambda(composer, 1189674785, true, new PurchaseContentLambda(z2, mutableBooleanState, z, function1));
            ReadableState readableState = mutableBooleanState;
            // 224640 sets slots 2 to 5 to 3 (384 + 3072 + 24576 + 196608), marking the four slot
            // arguments as static for the layout.
            UiHelpers2.QuadrantLayout(combinableFillMax, null, firstSlot, composableLambdaRememberCachedState, composableLambdaRememberCachedState2, composableLambdaRememberCachedState3, composer, 224640);
            ChipStyles chipStyles = ChipStyles.INSTANCE;
            // The skip button needs both a tablet and z; otherwise an empty replace group with its
            // own key keeps the slot table aligned.
            if (z2 && z) {
                composer.startReplaceGroup(-503320916);
                // Aligned bottom-end with 40dp end and 32dp bottom padding.
                Modifier combinablePaddingWith = PaddingModifiers.paddingWith(chipStyles.align(modifierCompanion, MultiTypeHelper.BOTTOM_END), 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_40dp, composer), DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer), 3);
                String strStringResource = ComposeSupportKt.stringResource(R.string.united_auth_btn_skip, composer);
                // The click handler is rebuilt only when the callback slot reads changed, that is
                // 256 in bits 7 to 9.
                boolean z3 = (i3 & 896) == 256;
                Object objRememberedValue4 = composer.rememberedValue();
                if (z3 || objRememberedValue4 == emptySlot) {
                    objRememberedValue4 = new ClickHandler(function1, 4);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                MediaUtils2.TextButton(0, 8, strStringResource, (Function0) objRememberedValue4, composer, combinablePaddingWith, false);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-502885583);
                composer.endGroup(false);
            }
            // The back arrow is shown only while the remembered flag is false; true leaves an
            // empty replace group.
            if (((Boolean) readableState.getValue()).booleanValue()) {
                composer.startReplaceGroup(-502361807);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-502831736);
                // Start padding is 8dp on compact layouts and 24dp otherwise, with 8dp top
                // padding.
                Modifier backModifier = PaddingModifiers.paddingWith(chipStyles.align(modifierCompanion, topStart), DimenResolver.dimensionResource(((ThemeSettings) composer.consume(settingsLocalKey)).isCompact ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_24dp, composer), DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f, 12);
                // The back handler is rebuilt when either the store owner or the back dispatcher
                // changes, so it never holds stale ones.
                boolean z4 = composer.changed(viewModelStoreOwner) | composer.changedInstance(backDispatcher);
                Object objRememberedValue5 = composer.rememberedValue();
                if (z4 || objRememberedValue5 == emptySlot) {
                    objRememberedValue5 = new BackClickHandler(viewModelStoreOwner, backDispatcher, 0);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                IconButtons.IconButton(R.drawable.ic_arrow_back, backModifier, false, 0.0f, null, null, null, 0L, (Function0) objRememberedValue5, composer, 0, 252);
                composer.endGroup(false);
            }
            // Closes the top-start box node; the skip and back controls are drawn inside it over
            // the quadrant layout.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope composerScopeEndRestartGroup = composer.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            // Keeps the original i, so the restart pass recomputes every changed slot.
            composerScopeEndRestartGroup.updateScope(new BackButtonBarBlock(emailInput, z, function1, combinable, backState, i));
        }
    }

    /**
     * Returns a one-entry map under the key "name", for example "Kids" gives {name=Kids}; a null
     * name throws NullPointerException.
     */
    public static Map nameParams(String str) {
        str.getClass();
        return CapacityUtils.singletonMap(new Pair<>("name", str));
    }

    /**
     * Shows a dialog with 8-unit rounded corners whose content renders str in the resolved title
     * style; bit 8 of i2 marks z as defaulted to true.
     */
    public static final void RoundedDialog(int i, int i2, String str, Function0 function0, Composer composer, Modifier combinable, SizeModifier sizeModifier, TextStyle textStyle, boolean z) {
        str.getClass();
        function0.getClass();
        composer.startGroup(-1578211556);
        int flags;
        // Slot order in i is combinable, str, function0, z, sizeModifier, textStyle, which is not
        // the parameter order of the signature.
        if ((i & 6) == 0) {
            flags = (composer.changed(combinable) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= composer.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= composer.changedInstance(function0) ? 256 : 128;
        }
        // When z is defaulted its slot is forced to 3072, static, so it is not compared.
        int enabledDefault = i2 & 8;
        if (enabledDefault != 0) {
            flags |= 3072;
        } else if ((i & 3072) == 0) {
            flags |= composer.changed(z) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            flags |= composer.changed(sizeModifier) ? 16384 : 8192;
        }
        // textStyle is never compared; its slot is set to 65536, unchanged, when the caller gave
        // nothing.
        if ((196608 & i) == 0) {
            flags |= 65536;
        }
        boolean defaultEnabled = true;
        TextStyle textStyle2;
        // 74898 is all six slots reading unchanged; only then, without bit 0, is the body skipped.
        if (composer.shouldExecute((74899 & flags) != 74898, flags & 1)) {
            composer.startDefaults();
            int maskedFlags;
            // Bit 0 with valid defaults means the defaults pass is skipped and the passed style is
            // kept.
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // 458752 covers bits 16 to 18, the textStyle slot, which is cleared before the
                // flags are remapped.
                maskedFlags = flags & ~458752;
                textStyle2 = textStyle;
            } else {
                // Example: i2 = 8 sets z to true whatever was passed; i2 = 0 keeps the caller's z.
                z = enabledDefault == 0 ? z : defaultEnabled;
                textStyle2 = TextStyles.rememberTitleStyle(ColorPalette.INSTANCE, composer);
                maskedFlags = flags & ~458752;
            }
            composer.endDefaults();
            DialogState dialogState = StateFlowFactory.rememberDialogState(composer);
            // The masks move each slot to the container's order: function0 from bits 7-9 to 1-3,
            // combinable from 1-3 to 4-6, z from 10-12 to 7-9, sizeModifier from 13-15 to 25-27,
            // and 805306368 marks the content lambda slot as static.
            PluralFormatter.DialogContainer(function0, combinable, z, null, StateFlowFactory.rememberDialogColors(composer), CornerShapes.roundedCorners(8.0f), null, dialogState, sizeModifier, ComposableLambdaKt.composableLambda(composer, -1366453972, true, new DialogContent(z, str, textStyle2, 2)), composer, ((maskedFlags >> 6) & 14) | 805306368 | ((maskedFlags << 3) & 112) | ((maskedFlags >> 3) & 896) | ((maskedFlags << 12) & 234881024), 72);
        } else {
            composer.skipToGroupEnd();
            textStyle2 = textStyle;
        }
        ScopeUpdateScope composerScopeEndRestartGroup = composer.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            // The restart block gets both the original i and i2 and the resolved style, so a
            // restart reuses the same defaults mask.
            composerScopeEndRestartGroup.updateScope(new ForwardingLambda(combinable, str, function0, z, sizeModifier, textStyle2, i, i2));
        }
    }

    /**
     * Renders a scaffold button labeled by str with 16dp start, end and bottom insets, whose
     * content lambda shows str2 and invokes function0.
     */
    public static final void LabeledButton(String str, String str2, AnalyticsContext analyticsContext, Function0 function0, Modifier combinable, Composer composer, int i) {
        composer.startGroup(398550071);
        // Slots are ORed in unconditionally, so the composer is always asked even when the caller
        // already supplied flags.
        int flags = i | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16) | (composer.changedInstance(analyticsContext) ? 256 : 128) | (composer.changedInstance(function0) ? 2048 : 1024) | (composer.changed(combinable) ? 16384 : 8192);
        // 9362 is all five slots unchanged; bit 0 still forces execution.
        if (composer.shouldExecute((flags & 9363) != 9362, flags & 1)) {
            // Remaps str from slot 0 to 0, analyticsContext from bits 7-9 to 4-6 and combinable
            // from bits 13-15 to 7-9, matching Render's argument order.
            ButtonScaffold.Render(str, analyticsContext, combinable, null, false, ScaffoldDefaults.withPadding(null, new Insets(16.0f, 0.0f, 16.0f, 16.0f), 11), null, null, null, ComposableLambdaKt.composableLambda(composer, 169105011, true, new ContentLambda(function0, str2)), composer, (flags & 14) | 805306368 | ((flags >> 3) & 112) | ((flags >> 6) & 896), 472);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope composerScopeEndRestartGroup = composer.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            composerScopeEndRestartGroup.updateScope(new ComposeLambda9(str, str2, analyticsContext, function0, combinable, i, 0));
        }
    }

    /**
     * Shows a profile button whose label comes from the profile, with press state, offsets and
     * click semantics kept in remembered objects.
     */
    public static final void ProfileAddButton(Profile profile, Modifier combinable, Function1 function1, Composer composer, int i) {
        profile.getClass();
        function1.getClass();
        composer.startGroup(-1951696455);
        // The combinable slot is forced to 48, so it is never compared. While executing, the
        // passed modifier is ignored and Modifier.Companion is used and handed to the
        // restart block.
        int flags = (composer.changedInstance(profile) ? 4 : 2) | i | 48 | (composer.changedInstance(function1) ? 256 : 128);
        Modifier modifier;
        // 146 is three unchanged slots (2 + 16 + 128); the forced 48 in slot 1 is not the
        // unchanged pattern, so only a forced bit 0 or changed profile or callback matters.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            String label;
            // A non-default profile shows its own name; a default profile shows the add-child text
            // when it is a kid, otherwise the add-adult text.
            if (!profile.isDefault()) {
                // The empty replace group keeps each branch under a distinct key even when no
                // composable call is made.
                composer.startReplaceGroup(1320420797);
                composer.endGroup(false);
                label = profile.getName();
            } else if (profile.isKid()) {
                composer.startReplaceGroup(1320422103);
                label = ComposeSupportKt.stringResource(R.string.settings_change_profile_btn_add_child, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1320424663);
                label = ComposeSupportKt.stringResource(R.string.settings_change_profile_btn_add_adult, composer);
                composer.endGroup(false);
            }
            float startPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer);
            float endPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer);
            float topPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer);
            modifier = Modifier.Companion;
            // 24dp start, top and end padding with no bottom padding.
            Modifier combinablePaddingWith = PaddingModifiers.paddingWith(modifier, startPadding, topPadding, endPadding, 0.0f, 8);
            composer.startReplaceGroup(-1003410150);
            composer.startReplaceGroup(212064437);
            composer.endGroup(false);
            Density density = (Density) composer.consume(LayoutConfig.LocalDensity);
            Object objRememberedValue = composer.rememberedValue();
            Object emptyMarker7 = Composer.Companion.getEmpty();
            // The density holder is created on the first composition only; later density changes
            // do not replace it.
            if (objRememberedValue == emptyMarker7) {
                objRememberedValue = new DensityHolder(density);
                composer.updateRememberedValue(objRememberedValue);
            }
            DensityHolder densityHolder = (DensityHolder) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == emptyMarker7) {
                objRememberedValue2 = new OffsetState();
                composer.updateRememberedValue(objRememberedValue2);
            }
            OffsetState offsetState = (OffsetState) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == emptyMarker7) {
                // The pressed flag starts false and is shared by the pointer handler and the press
                // callback.
                objRememberedValue3 = Preconditions.mutableBooleanState(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableBooleanState mutableBooleanState = (MutableBooleanState) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == emptyMarker7) {
                // Progress is derived from the same offset state given to the content lambda, so
                // both see one offset.
                objRememberedValue4 = new ProgressState(offsetState);
                composer.updateRememberedValue(objRememberedValue4);
            }
            ProgressState progressState = (ProgressState) objRememberedValue4;
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == emptyMarker7) {
                Unit unit = Unit.INSTANCE;
                EmptyMarker7 policy = EmptyMarker7.POLICY;
                MutableState mutableState = new MutableState(unit, policy);
                composer.updateRememberedValue(mutableState);
                objRememberedValue5 = mutableState;
            }
            MutableBooleanState mutableBooleanState2 = (MutableBooleanState) objRememberedValue5;
            // The 257 constant compares equal on every later pass, so the pointer handler is
            // rebuilt only when the density holder changes.
            boolean zChanged = composer.changedInstance(densityHolder) | composer.changed(257);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged || objRememberedValue6 == emptyMarker7) {
                objRememberedValue6 = new PointerHandler(mutableBooleanState2, densityHolder, progressState, mutableBooleanState, 0);
                composer.updateRememberedValue(objRememberedValue6);
            }
            AlignmentBox alignmentBox = (AlignmentBox) objRememberedValue6;
            Object objRememberedValue7 = composer.rememberedValue();
            if (objRememberedValue7 == emptyMarker7) {
                // The press callback is created once, since both captured states are themselves
                // remembered.
                objRememberedValue7 = new OnPress(mutableBooleanState, progressState, 0);
                composer.updateRememberedValue(objRememberedValue7);
            }
            Function0 function0 = (Function0) objRememberedValue7;
            boolean zChanged2 = composer.changedInstance(densityHolder);
            Object objRememberedValue8 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue8 == emptyMarker7) {
                objRememberedValue8 = new ClickSemantics(densityHolder, 0);
                composer.updateRememberedValue(objRememberedValue8);
            }
            // The semantics modifier wraps the padded modifier with the click semantics, and the
            // content lambda captures every state plus the label and callback.
            ButtonHost.Render(Interaction.semantics(combinablePaddingWith, false, (Function1) objRememberedValue8), ComposableLambdaKt.composableLambda(composer, 1200550679, true, new ButtonContent(mutableBooleanState2, offsetState, function0, profile, function1, label)), alignmentBox, composer, 48);
            // Closes the outer replace group opened before the remembered values.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
            modifier = combinable;
        }
        ScopeUpdateScope composerScopeEndRestartGroup = composer.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            // Recomposition restarts with Modifier.Companion when the body ran, or with the
            // caller's modifier when it was skipped.
            composerScopeEndRestartGroup.updateScope(new ProfileAddButtonBlock(profile, modifier, function1, i));
        }
    }

    /**
     * Draws a toolbar whose icon depends on the compact theme setting and whose action is
     * function0, with z passed through.
     */
    public static final void ToolbarButton(int i, Function0 function0, Composer composer, Modifier combinable, boolean z) {
        function0.getClass();
        composer.startGroup(-1422859546);
        // The combinable slot is forced to 6 and is not used for layout. The toolbar always
        // receives a full-width modifier, and Modifier.Companion goes to the restart block.
        int flags = i | 6 | (composer.changed(z) ? 32 : 16) | (composer.changedInstance(function0) ? 256 : 128);
        Modifier modifier;
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            boolean zIsCompact = ((ThemeSettings) composer.consume(DividerRenderer.LocalSettings)).isCompact;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            // Keeps the z and callback slots as they are and marks slot 3, the icon lambda, as
            // static with 3072.
            Preconditions.Toolbar(flags & 896 | (flags & 112 | 3072), 0, function0, ComposableLambdaKt.composableLambda(composer, -1782922485, true, new ToolbarIcon(zIsCompact, 0)), composer, fillWidth, z);
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier = combinable;
        }
        ScopeUpdateScope composerScopeEndRestartGroup = composer.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            composerScopeEndRestartGroup.updateScope(new ToolbarButtonLambda(modifier, z, function0, i, 1));
        }
    }

    /**
     * Returns a two-entry map with actionType then profileType; Kotlin mapOf keeps that insertion
     * order. Either argument null throws NullPointerException.
     */
    public static Map profileActionParams(ProfileType profileType, ActionType actionType) {
        profileType.getClass();
        actionType.getClass();
        return MapsKt.mapOf(new Pair<>("actionType", actionType), new Pair<>("profileType", profileType));
    }

    /**
     * Stacks one social login button per vendor in list order in a column with 12dp spacing,
     * aligned to the top.
     */
    public static final void SocialLoginButtons(int i, List list, Function1 function1, Composer composer, Modifier combinable) {
        composer.startGroup(-526738306);
        int flags = i | (composer.changed(list) ? 4 : 2) | (composer.changed(combinable) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            Object objRememberedValue = composer.rememberedValue();
            Object emptyMarker7 = Composer.Companion.getEmpty();
            if (objRememberedValue == emptyMarker7) {
                // One holder starting at 0 is created once and shared by every button's click
                // task.
                objRememberedValue = new LongHolder(0L);
                composer.updateRememberedValue(objRememberedValue);
            }
            LongHolder longHolder = (LongHolder) objRememberedValue;
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer);
            ColumnMeasurePolicy columnMeasurePolicyColumnPolicy = BoxLayoutFactory.columnPolicy(new ColumnInsets(spacing, true, new DefaultValue(4)), MultiTypeHelper.VERTICAL_TOP, composer, 0);
            int iHashCode = Long.hashCode(composer.compoundKey);
            ImmutableTagMap immutableTagMapCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier combinableMaterialize = CloseableUtils.materialize(composer, combinable);
            ComposeAppearance.appearance.getClass();
            DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(columnMeasurePolicyColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(immutableTagMapCurrentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(Integer.valueOf(iHashCode), ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(combinableMaterialize, ComposeUiNode.Companion.getSetModifier(), composer);
            // The replace group keeps the loop's remembered values in their own section, so their
            // count may vary with the list.
            composer.startReplaceGroup(940026697);
            for (SdkVendor sdkVendor : (List<SdkVendor>) list) {
                sdkVendor.getClass();
                int[] vendorMapping = SdkVendorMappings.$EnumSwitchMapping$0;
                int labelRes;
                // The enum switch mapping turns the ordinal into a case: 1 picks the Yandex label,
                // 2 the Google one. Any other vendor goes to throwNoWhenBranch.
                switch (vendorMapping[sdkVendor.ordinal()]) {
                    case 1:
                        labelRes = R.string.united_auth_btn_login_yandex;
                        break;
                    case 2:
                        labelRes = R.string.united_auth_btn_login_google;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        return;
                }
                String strStringResource = ComposeSupportKt.stringResource(labelRes, composer);
                int iconRes;
                // The same mapping picks the matching icon for each vendor.
                switch (vendorMapping[sdkVendor.ordinal()]) {
                    case 1:
                        iconRes = R.drawable.ic_social_yandex_red;
                        break;
                    case 2:
                        iconRes = R.drawable.ic_social_google;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        return;
                }
                // The click task is rebuilt when the callback slot reads changed, or when the
                // vendor at this loop position has a different ordinal, for example after the list
                // is reordered.
                boolean zChanged = (flags & 896) == 256 | composer.changed(sdkVendor.ordinal());
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged || objRememberedValue2 == emptyMarker7) {
                    objRememberedValue2 = new TaskRunner2(0, function1, sdkVendor, longHolder);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                MediaUtils.SocialButton(strStringResource, (Function0) objRememberedValue2, iconRes, null, false, null, null, false, composer, 0, 248);
            }
            composer.endGroup(false);
            // Closes the column node; the prior endGroup closes the replace group for the loop.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope composerScopeEndRestartGroup = composer.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            composerScopeEndRestartGroup.updateScope(new ScopedInvoker2(list, i, function1, combinable, 0));
        }
    }

    /**
     * Delegates to isInsideBounds; a detached node gives false.
     */
    public static final boolean containsPoint(TreeNode treeNode, long j) {
        return isInsideBounds(treeNode, j);
    }

    /**
     * Calls notifyRightmost on the node before relinking it to the bridge.
     */
    public static final void drawContent(TreeNode treeNode, Bridge bridge) {
        treeNode.notifyRightmost();
        treeNode.relinkParent(bridge);
    }

    /**
     * The callback decides per node: only ContinueTraversal passes the provider and the same
     * callback on to n.s; any other result stops there.
     */
    public static final void traverseNode(ValueProvider2 valueProvider2, Function1 function1) {
        if (function1.invoke(valueProvider2) == TraversalResult.ContinueTraversal) {
            androidx.datastore.preferences.protobuf.n.s(valueProvider2, function1);
        }
    }

    /**
     * Throws NullPointerException on a null provider, then launches a LaunchBlock over the
     * provider and function2 on the shared dispatcher; mask 2 leaves the null start argument at
     * its default.
     */
    public static final void launchInScope(DataProvider dataProvider, CoroutineScope2 coroutineScope2, Function2 function2) {
        dataProvider.getClass();
        CoroutineLauncher2.launch$default(coroutineScope2, DispatcherHolder.dispatcher, null, new LaunchBlock(dataProvider, function2, null), 2);
    }

    /**
     * The node must be attached and the owner's root coordinator placed; otherwise the result is
     * false.
     */
    public static final boolean isInsideBounds(TreeNode treeNode, long j) {
        if (treeNode.state.isAttached) {
            NodeCoordinator nodeCoordinator = (NodeCoordinator) CoroutineLauncher2.owner(treeNode).root.coordinator;
            if (nodeCoordinator.placementScope.isAttached) {
                // The root position packs x in the high 32 bits and y in the low 32 bits as float
                // bits.
                long jPosition = nodeCoordinator.toRoot(0L);
                float fIntBitsToFloat = Float.intBitsToFloat((int) (jPosition >> 32));
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (jPosition & 4294967295L));
                // orderKey packs an integer width in the high half and height in the low half.
                long j2 = treeNode.orderKey;
                float fI = ((int) (j2 & 4294967295L)) + fIntBitsToFloat2;
                float fIntBitsToFloat3 = Float.intBitsToFloat((int) (j >> 32));
                // Both edges are inclusive. Example: origin (10, 20) and size 100 by 50 give x 10
                // to 110 and y 20 to 70, so (110, 70) is inside and (111, 30) is not.
                if (fIntBitsToFloat <= fIntBitsToFloat3 && fIntBitsToFloat3 <= ((int) (j2 >> 32)) + fIntBitsToFloat) {
                    float fIntBitsToFloat4 = Float.intBitsToFloat((int) (j & 4294967295L));
                    if (fIntBitsToFloat2 <= fIntBitsToFloat4 && fIntBitsToFloat4 <= fI) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns FALLBACK for every caller.
     */
    public static PlatformKind defaultPlatform() {
        return PlatformKind.FALLBACK;
    }

    /**
     * Devices on API 34 or higher get the set from Api34Sets; older ones get an empty set.
     */
    public static Set getSupportedTypes() {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Sets.createSet();
        }
        return ListRenderer.emptySet();
    }

    /**
     * Returns null when no class-like descriptor is found or it is local; otherwise the class id
     * of the found descriptor.
     */
    public static ClassId toClassId(Descriptor descriptor) {
        ClassDescriptor classDescriptor = ClassIdResolver.findClassLike(descriptor);
        if (classDescriptor != null) {
            if (ClassLikeUtils.isLocal(classDescriptor)) {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                return ClassIdResolver.classIdOf(classDescriptor);
            }
        }
        return null;
    }

    public static final Modifier withLongPressHandler(Modifier combinable, IntrinsicSizeMode intrinsicSizeMode) {
        return combinable.then(new ProviderNodeElement(intrinsicSizeMode));
    }

    /**
     * The companion is only null-checked; the model copies email, phone and then the five URL
     * fields in constructor order, and a null DTO throws NullPointerException.
     */
    public static final AccountModel toAccountModel(AccountData$Companion accountData$Companion, AccountDataDto accountDataDto) {
        accountData$Companion.getClass();
        accountDataDto.getClass();
        return new AccountModel(accountDataDto.email, accountDataDto.phone, accountDataDto.fbUrl, accountDataDto.vkUrl, accountDataDto.okUrl, accountDataDto.yaUrl, accountDataDto.gpUrl);
    }

    /**
     * A null str throws NullPointerException; the subscriptions are passed unchecked.
     */
    public static final AdSubscriptionsWrapper newWrapper(AdSubscriptions adSubscriptions, String str, int i) {
        str.getClass();
        return new AdSubscriptionsWrapper(adSubscriptions, str, i);
    }

    /**
     * Uses the one-argument constructor, leaving the other fields to that constructor.
     */
    public static final AdSubscriptionsWrapper newWrapperDefault(AdSubscriptions adSubscriptions) {
        return new AdSubscriptionsWrapper(adSubscriptions);
    }

    /**
     * With no spans the text is copied as plain text; otherwise each span style is written to a
     * parcel, Base64-encoded and attached as an Annotation over its range.
     */
    public static final AnnotatedClipHolder toAnnotatedClip(AnnotatedText annotatedText) {
        List spans = annotatedText.spans;
        // A null span list is treated as empty, so plain text is returned.
        List emptyList = spans == null ? EmptyLists.EMPTY : spans;
        CharSequence text = annotatedText.text;
        if (!emptyList.isEmpty()) {
            SpannableString spannableString = new SpannableString(text);
            ParcelWriter parcelWriter = new ParcelWriter();
            parcelWriter.data = Parcel.obtain();
            if (spans == null) {
                spans = EmptyLists.EMPTY;
            }
            // The loop runs over the size captured once; spans are read by index.
            int size = ((Collection) spans).size();
            for (int i = 0; i < size; i++) {
                Range range = (Range) spans.get(i);
                SpanStyle spanStyle = (SpanStyle) range.getItem();
                int i2 = range.getStart();
                int i3 = range.getEnd();
                // Each span style is serialized into a fresh parcel
                parcelWriter.data.recycle();
                parcelWriter.data = Parcel.obtain();
                ForegroundStyle foregroundStyle = spanStyle.color;
                long background = spanStyle.background;
                long letterSpacing = spanStyle.letterSpacing;
                long fontSize = spanStyle.fontSize;
                long jColorValue = foregroundStyle.colorValue();
                long j = ColorAlpha.UNSPECIFIED;
                // Each attribute is written only when it differs from its unspecified value or is
                // non-null; a tag byte from 1 to 12 comes before the value, so a reader can skip
                // absent ones.
                if (!ColorValues.areEqual(jColorValue, j)) {
                    parcelWriter.writeTag((byte) 1);
                    long jColorValue2 = spanStyle.color.colorValue();
                    parcelWriter.data.writeLong(jColorValue2);
                }
                long j2 = TextUnitValue.UNSPECIFIED;
                boolean sameFontSize = TextUnitValue.sameRawValue(fontSize, j2);
                int synthesisByte = 2;
                if (!sameFontSize) {
                    parcelWriter.writeTag((byte) 2);
                    parcelWriter.writeLongValue(fontSize);
                }
                FontWeight fontWeight = spanStyle.fontWeight;
                if (fontWeight != null) {
                    parcelWriter.writeTag((byte) 3);
                    int i4 = fontWeight.getWeight();
                    parcelWriter.data.writeInt(i4);
                }
                FontStyle fontStyle = spanStyle.fontStyle;
                if (fontStyle != null) {
                    int i5 = fontStyle.value;
                    parcelWriter.writeTag((byte) 4);
                    // Writes 1 only when the style value is 1; any other value, including 0,
                    // writes 0.
                    parcelWriter.writeTag(i5 == 0 || i5 != 1 ? (byte) 0 : (byte) 1);
                }
                FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                if (fontSynthesis != null) {
                    int i6 = fontSynthesis.value;
                    parcelWriter.writeTag((byte) 5);
                    // Traces: 0 gives 0, 65535 gives 1, 1 keeps the preset 2, 2 gives 3, any other
                    // value gives 0.
                    if (i6 != 0) {
                        if (i6 == 65535) {
                            synthesisByte = 1;
                        } else if (i6 != 1) {
                            if (i6 == 2) {
                                synthesisByte = 3;
                            } else {
                                synthesisByte = 0;
                            }
                        }
                    } else {
                        synthesisByte = 0;
                    }
                    parcelWriter.writeTag((byte) synthesisByte);
                }
                String str = spanStyle.fontFeatureSettings;
                if (str != null) {
                    parcelWriter.writeTag((byte) 6);
                    parcelWriter.data.writeString(str);
                }
                if (!TextUnitValue.sameRawValue(letterSpacing, j2)) {
                    parcelWriter.writeTag((byte) 7);
                    parcelWriter.writeLongValue(letterSpacing);
                }
                BaselineShiftValue baselineShift = spanStyle.baselineShift;
                if (baselineShift != null) {
                    float f = baselineShift.value;
                    parcelWriter.writeTag((byte) 8);
                    parcelWriter.writeFloat(f);
                }
                GeometricTransform geometricTransform = spanStyle.textGeometricTransform;
                if (geometricTransform != null) {
                    parcelWriter.writeTag((byte) 9);
                    parcelWriter.writeFloat(geometricTransform.scaleX);
                    parcelWriter.writeFloat(geometricTransform.skewX);
                }
                if (!ColorValues.areEqual(background, j)) {
                    parcelWriter.writeTag((byte) 10);
                    parcelWriter.data.writeLong(background);
                }
                TextDecorationValue textDecoration = spanStyle.textDecoration;
                if (textDecoration != null) {
                    parcelWriter.writeTag((byte) 11);
                    int i7 = textDecoration.mask;
                    parcelWriter.data.writeInt(i7);
                }
                Shadow shadow = spanStyle.shadow;
                if (shadow != null) {
                    parcelWriter.writeTag((byte) 12);
                    long j3 = shadow.color;
                    parcelWriter.data.writeLong(j3);
                    long j4 = shadow.offset;
                    // The offset packs x in the high 32 bits and y in the low 32 bits, written in
                    // that order before the blur radius.
                    parcelWriter.writeFloat(Float.intBitsToFloat((int) (j4 >> 32)));
                    parcelWriter.writeFloat(Float.intBitsToFloat((int) (j4 & 4294967295L)));
                    parcelWriter.writeFloat(shadow.blurRadius);
                }
                // Base64 flag 0 is DEFAULT, so the encoding uses the standard alphabet with line
                // breaks.
                String encoded = Base64.encodeToString(parcelWriter.data.marshall(), 0);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range
                // does not take the style.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), i2, i3, 33);
            }
            text = spannableString;
        }
        // The clip label is "plain text" even when the text carries annotations.
        ClipData clipDataNewPlainText = ClipData.newPlainText("plain text", text);
        return new AnnotatedClipHolder(clipDataNewPlainText);
    }

    /**
     * The three hooks are no-ops that subclasses may override.
     */
    public void onTextChanged(int i, CharSequence charSequence) {
    }

    public void onReset() {
    }

    public void onEvent(ChangeEvent changeEvent) {
    }

    /**
     * The one member a subclass must implement; it receives the layout input and two float values.
     */
    public abstract void applyLayout(LayoutInput layoutInput, float f, float f2);
}
