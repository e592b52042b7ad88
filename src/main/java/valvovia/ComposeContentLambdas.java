/*
 * One Function2 class whose constructor argument picks which of many two-argument bodies runs.
 * Variants 0 to 3 are plain functions: they read a state flow value, wrap a sheet detent in a map,
 * answer false for a selection list, or fold coroutine context elements into a comma-separated
 * string. Every other variant, including default, takes a Compose Composer and its $changed flags,
 * skips when shouldExecute refuses, and otherwise emits UI such as placeholders, buttons, headers,
 * icons, text, tinted backgrounds, a sign-in button or a Lottie loader. Lambdas passed to children
 * are cached in the composer's remembered slots and rebuilt when the slot still holds the empty
 * marker.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import java.util.List;

import com.belroro.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeContentLambdas implements Function2 {
    /**
     * Fixed at construction; values 0 to 28 choose a case and any other value falls to default,
     * which renders the edit-hint text.
     */
    public final int variant;

    public ComposeContentLambdas(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Stays false, so "($changed & 3) != 2 ? true : fallback" has the same value as the plain
        // "($changed & 3) != 2" used by variants 8, 13 and others.
        boolean fallback = false;
        // Composer's empty sentinel; a rememberedValue identical to it means the slot has never
        // been written.
        Object empty = Composer.Companion.getEmpty();
        // Modifier.Companion is the empty modifier that starts each modifier chain below.
        Modifier.Companion settingsButton = Modifier.Companion;
        // Each variant is the body of a separate composable lambda.
        switch (this.variant) {
            case 0:
                MapSource mapSource = (MapSource) obj;
                // Returns whatever value the FlowOwner's stateFlow currently holds.
                return ((FlowOwner) obj2).stateFlow.getValue();
            case 1:
                MapSource mapSource2 = (MapSource) obj;
                SheetState sheetState = (SheetState) obj2;
                mapSource2.getClass();
                // Both getClass calls throw NullPointerException on a null argument before the
                // sheet config is read.
                sheetState.getClass();
                String detent = sheetState.getConfig().detent;
                // Builds a one-entry map from the key "detent" to the sheet config's current
                // detent string.
                return CapacityUtils.singletonMap(new Pair("detent", detent));
            case 2:
                List selectedOptions = (List) obj;
                ((Integer) obj2).intValue();
                // A null list throws here; any non-null list gives false.
                selectedOptions.getClass();
                return Boolean.FALSE;
            case 3:
                String acc = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                acc.getClass();
                element.getClass();
                // Fold step: an empty accumulator yields the element's text alone, otherwise ", "
                // joins them, so folding A then B from "" gives "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 4:
                Composer $composer = (Composer) obj;
                // Bit 0 of $changed is also passed to shouldExecute as its second argument.
                int $changed = ((Integer) obj2).intValue();
                // The first argument is false only when the two low bits of $changed are exactly
                // 2. If shouldExecute returns false, skipToGroupEnd keeps the previous output
                // instead of re-emitting it.
                if (!$composer.shouldExecute(($changed & 3) != 2 ? true : fallback, $changed & 1)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Placeholder that fills the full width and 70% of the available height.
                    SdkVideoViewKt.iconPlaceholder(54, "", $composer, SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(settingsButton, 1.0f), 0.7f));
                }
                return Unit.INSTANCE;
            case 5:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if (!$composer2.shouldExecute(($changed2 & 3) != 2 ? true : fallback, $changed2 & 1)) {
                    $composer2.skipToGroupEnd();
                } else {
                    // Start padding comes from the theme's small start value; in the outer call
                    // the mask 7 (binary 111) defaults the first three values, so only the fourth,
                    // margin_padding_8dp, is applied.
                    Modifier modifier4 = PaddingModifiers.padding$default(PaddingModifiers.paddingWith$default(settingsButton, ComposeHelpersKt.paddingSmallStart($composer2), 0.0f, 2), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, $composer2), 7);
                    // Same button setup as variant 10 except for the content,
                    // LoginFormKt.iconContent.
                    ButtonKt.Button(modifier4, null, Alignments.CENTER_HORIZONTALLY, false, ComposeHelpersKt.contentFraction($composer2), LoginFormKt.iconContent, $composer2, 196992, 10);
                }
                return Unit.INSTANCE;
            case 6:
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                if (!$composer3.shouldExecute(($changed3 & 3) != 2 ? true : fallback, $changed3 & 1)) {
                    // This variant emits nothing when it runs; it only honours the skip request.
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer $composer4 = (Composer) obj;
                int $changed4 = ((Integer) obj2).intValue();
                if (!$composer4.shouldExecute(($changed4 & 3) != 2 ? true : fallback, $changed4 & 1)) {
                    $composer4.skipToGroupEnd();
                } else {
                    // The mask 13 (binary 1101) defaults the first, third and fourth values,
                    // leaving margin_padding_4dp as the only padding, in second place.
                    Modifier modifier5 = PaddingModifiers.padding$default(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, $composer4), 0.0f, 0.0f, 13);
                    // Same header and padding as variant 11.
                    ComposeHelpersKt.ScreenHeader(HeaderWithLogoState.Companion.getPRESET_LOGO_CLOSE_TITLE(), modifier5, null, null, $composer4, 0, 12);
                }
                return Unit.INSTANCE;
            case 8:
                Composer $composer5 = (Composer) obj;
                int $changed5 = ((Integer) obj2).intValue();
                // Written with the plain comparison; the test is the same as in variants that go
                // through fallback.
                if (!$composer5.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    $composer5.skipToGroupEnd();
                } else {
                    List vendors = CollectionUtils.listOf(new SdkVendor[]{SdkVendor.Yandex, SdkVendor.Google});
                    Modifier fullWidth = PaddingModifiers.fillMaxWidth(settingsButton);
                    // Fixed input: an empty text field value and a vendor list of Yandex then
                    // Google.
                    PreEmail preEmail = new PreEmail(new TextFieldValue("", 0L, 6), vendors, 10);
                    EventFlow eventFlow = PaddingModifiers.createEventFlow$default(0, 0, null, 7);
                    // The callback is created once and stored in the composer slot, so later
                    // recompositions pass the same Function1 instance to BackButtonBar.
                    Object it = $composer5.rememberedValue();
                    if (it == empty) {
                        it = new LoginPinCodeLambda(29);
                        $composer5.updateRememberedValue(it);
                    }
                    LoginFormKt.BackButtonBar(preEmail, false, (Function1) it, fullWidth, eventFlow, $composer5, 432);
                }
                return Unit.INSTANCE;
            case 9:
                Composer $composer6 = (Composer) obj;
                int $changed6 = ((Integer) obj2).intValue();
                if (!$composer6.shouldExecute(($changed6 & 3) != 2 ? true : fallback, $changed6 & 1)) {
                    $composer6.skipToGroupEnd();
                } else {
                    // Same placeholder as variants 4 and 12.
                    SdkVideoViewKt.iconPlaceholder(54, "", $composer6, SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(settingsButton, 1.0f), 0.7f));
                }
                return Unit.INSTANCE;
            case 10:
                Composer $composer7 = (Composer) obj;
                int $changed7 = ((Integer) obj2).intValue();
                if (!$composer7.shouldExecute(($changed7 & 3) != 2 ? true : fallback, $changed7 & 1)) {
                    $composer7.skipToGroupEnd();
                } else {
                    Modifier modifier9 = PaddingModifiers.padding$default(PaddingModifiers.paddingWith$default(settingsButton, ComposeHelpersKt.paddingSmallStart($composer7), 0.0f, 2), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, $composer7), 7);
                    // Same layout as variant 5, with MediaUtils.DEFAULT_ICON as the content.
                    ButtonKt.Button(modifier9, null, Alignments.CENTER_HORIZONTALLY, false, ComposeHelpersKt.contentFraction($composer7), MediaUtils.DEFAULT_ICON, $composer7, 196992, 10);
                }
                return Unit.INSTANCE;
            case 11:
                Composer $composer8 = (Composer) obj;
                int $changed8 = ((Integer) obj2).intValue();
                if (!$composer8.shouldExecute(($changed8 & 3) != 2 ? true : fallback, $changed8 & 1)) {
                    $composer8.skipToGroupEnd();
                } else {
                    Modifier modifier10 = PaddingModifiers.padding$default(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, $composer8), 0.0f, 0.0f, 13);
                    // Same header as variant 7.
                    ComposeHelpersKt.ScreenHeader(HeaderWithLogoState.Companion.getPRESET_LOGO_CLOSE_TITLE(), modifier10, null, null, $composer8, 0, 12);
                }
                return Unit.INSTANCE;
            case 12:
                Composer $composer9 = (Composer) obj;
                int $changed9 = ((Integer) obj2).intValue();
                if (!$composer9.shouldExecute(($changed9 & 3) != 2 ? true : fallback, $changed9 & 1)) {
                    $composer9.skipToGroupEnd();
                } else {
                    // Same placeholder as variants 4 and 9.
                    SdkVideoViewKt.iconPlaceholder(54, "", $composer9, SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(settingsButton, 1.0f), 0.7f));
                }
                return Unit.INSTANCE;
            case 13:
                Composer $composer10 = (Composer) obj;
                int $changed10 = ((Integer) obj2).intValue();
                if (!$composer10.shouldExecute(($changed10 & 3) != 2, $changed10 & 1)) {
                    $composer10.skipToGroupEnd();
                } else {
                    // Yandex sign-in provider; its click callback is remembered in the same way as
                    // in variant 8.
                    SignInProvider provider = new SignInProvider(SdkVendor.Yandex, null);
                    Object it2 = $composer10.rememberedValue();
                    if (it2 == empty) {
                        it2 = new LoginScreenLambda(0);
                        $composer10.updateRememberedValue(it2);
                    }
                    // The callback is reused from the slot after the first composition, like the
                    // one in variant 8.
                    SocialSignInButton.Content(provider, (Function1) it2, null, null, $composer10, 56, 12);
                }
                return Unit.INSTANCE;
            case 14:
                Composer $composer11 = (Composer) obj;
                int $changed11 = ((Integer) obj2).intValue();
                if (!$composer11.shouldExecute(($changed11 & 3) != 2, $changed11 & 1)) {
                    $composer11.skipToGroupEnd();
                } else {
                    // The composition state read here is read again below, once for the animation
                    // state and once for drawing.
                    CompositionState prepareCompositionResult = Checks.rememberLottieComposition(new LottieCompositionSpec("content_loader.json"), $composer11);
                    AnimationState animationState = AnimationStates.rememberAnimationState((LottieComposition) prepareCompositionResult.getValue(), $composer11, 958);
                    Modifier settingsButton2 = SizeKt.fillMaxSize(settingsButton, 1.0f);
                    MeasurePolicy boxMeasurePolicy = ComposeSupport.boxMeasurePolicy(Alignments.TOP_START, false);
                    // The composer's 64-bit composite key is folded into an int hash for the
                    // emitted node.
                    int compositeKeyHash = Long.hashCode($composer11.compositeKeyHash);
                    CompositionLocalMap localMap = $composer11.getCurrentCompositionLocalMap();
                    Modifier $this$materialize_u24Modifier = CloseableUtils.materialize($composer11, settingsButton2);
                    ComposeAppearance.INSTANCE.getClass();
                    NodeFactory factory$iv$iv = ComposeUiNode.Companion.getConstructor();
                    // Opens a reusable node group: while inserting, a new layout node is built
                    // from the factory, otherwise the existing node is reused; end(true) below
                    // closes it.
                    $composer11.startReusableNode();
                    if ($composer11.inserting) {
                        $composer11.createNode(factory$iv$iv);
                    } else {
                        $composer11.useNode();
                    }
                    // Pushes the box measure policy, the resolved locals, the key hash and the
                    // modifier onto the node; init applies ComposeNodeSetters.applyDefaults.
                    Updater.set(boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer11);
                    Updater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer11);
                    Updater.set(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer11);
                    Updater.init(ComposeNodeSetters.applyDefaults, $composer11);
                    Updater.set($this$materialize_u24Modifier, ComposeUiNode.Companion.getSetModifier(), $composer11);
                    // The animation is centred in the box at its own wrapped size.
                    Modifier settingsButton3 = BoxScopes.INSTANCE.align(SizeModifiers.wrapContentSize(settingsButton, null, 3), Alignments.CENTER);
                    LottieComposition composition = (LottieComposition) prepareCompositionResult.getValue();
                    // The progress lambda captures animationState, so it is rebuilt when that
                    // state changes or when the slot is empty; otherwise the cached one is reused.
                    boolean invalid2 = $composer11.changed(animationState);
                    Object it3 = $composer11.rememberedValue();
                    if (invalid2 || it3 == empty) {
                        it3 = new LoginScreenProgressLambda(animationState, 3);
                        $composer11.updateRememberedValue(it3);
                    }
                    StateFlowFactory.LottieAnimation(composition, (Function0) it3, settingsButton3, $composer11, 0);
                    // Closes the node opened by startReusableNode; it runs only on the emitting
                    // branch, which keeps the two calls paired.
                    $composer11.end(true);
                }
                return Unit.INSTANCE;
            case 15:
                Composer $composer12 = (Composer) obj;
                int $changed12 = ((Integer) obj2).intValue();
                if (!$composer12.shouldExecute(($changed12 & 3) != 2 ? true : fallback, $changed12 & 1)) {
                    $composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer $composer13 = (Composer) obj;
                int $changed13 = ((Integer) obj2).intValue();
                if (!$composer13.shouldExecute(($changed13 & 3) != 2 ? true : fallback, $changed13 & 1)) {
                    $composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer $composer14 = (Composer) obj;
                int $changed14 = ((Integer) obj2).intValue();
                if (!$composer14.shouldExecute(($changed14 & 3) != 2, $changed14 & 1)) {
                    $composer14.skipToGroupEnd();
                } else {
                    // Three-dot vertical icon with no content description.
                    IconKt.Icon(ComposeSerialUtils.painterResource(R.drawable.ic_more_vert, 0, $composer14), null, 0L, $composer14, 56, 12);
                }
                return Unit.INSTANCE;
            case 18:
                Composer $composer15 = (Composer) obj;
                int $changed15 = ((Integer) obj2).intValue();
                if (!$composer15.shouldExecute(($changed15 & 3) != 2 ? true : fallback, $changed15 & 1)) {
                    $composer15.skipToGroupEnd();
                } else {
                    // Fixed label drawn in the default palette's secondary text style.
                    TextBlock.Text("Количество диалогов <= 20", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.secondaryStyle(ColorPalette.DEFAULT, $composer15), $composer15, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 19:
                Composer $composer16 = (Composer) obj;
                int $changed16 = ((Integer) obj2).intValue();
                if (!$composer16.shouldExecute(($changed16 & 3) != 2 ? true : fallback, $changed16 & 1)) {
                    $composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer $composer17 = (Composer) obj;
                int $changed17 = ((Integer) obj2).intValue();
                if (!$composer17.shouldExecute(($changed17 & 3) != 2 ? true : fallback, $changed17 & 1)) {
                    $composer17.skipToGroupEnd();
                } else {
                    VerticalArrangement arrangement = AlignmentTokens.CENTER;
                    HorizontalAlignment horizontalAlignment = Alignments.CENTER_HORIZONTALLY;
                    Modifier modifier12 = SizeKt.fillMaxSize(settingsButton, 1.0f);
                    Modifier modifier13 = PaddingModifiers.padding$default(ScreenHelpers.scrollingModifier(modifier12, ScreenHelpers.rememberScrollState($composer17), true, true), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, $composer17), 0.0f, 0.0f, 13);
                    // Full-size scrolling layout with 24dp top padding; the content fraction 0.6f
                    // is passed directly, while variants 5 and 10 read it from ComposeHelpersKt.
                    ButtonKt.Button(modifier13, arrangement, horizontalAlignment, false, 0.6f, AnnotationUtils.centeredContent, $composer17, 221616, 8);
                }
                return Unit.INSTANCE;
            case 21:
                Composer $composer18 = (Composer) obj;
                int $changed18 = ((Integer) obj2).intValue();
                if (!$composer18.shouldExecute(($changed18 & 3) != 2, $changed18 & 1)) {
                    $composer18.skipToGroupEnd();
                } else {
                    // Renders the logo with flags 0.
                    ComposablesKt.KidsLogo(0, $composer18);
                }
                return Unit.INSTANCE;
            case 22:
                Composer $composer19 = (Composer) obj;
                int $changed19 = ((Integer) obj2).intValue();
                if (!$composer19.shouldExecute(($changed19 & 3) != 2, $changed19 & 1)) {
                    $composer19.skipToGroupEnd();
                } else {
                    // Close icon tinted white, with no content description.
                    IconKt.Icon(ComposeSerialUtils.painterResource(R.drawable.ic_player_close, 0, $composer19), null, ColorTokens.WHITE, $composer19, 56, 4);
                }
                return Unit.INSTANCE;
            case 23:
                Composer $composer20 = (Composer) obj;
                int $changed20 = ((Integer) obj2).intValue();
                if (!$composer20.shouldExecute(($changed20 & 3) != 2 ? true : fallback, $changed20 & 1)) {
                    $composer20.skipToGroupEnd();
                } else {
                    // Variants 23, 24 and 26 differ only in their colours: 60% divider over
                    // surface, 60% scrim over surface, and divider over 40% scrim.
                    ScreenHelpers.ColorBackground(ColorTokens.SURFACE, ColorAlpha.withAlpha(0.6f, ColorTokens.DIVIDER), SizeKt.fillMaxSize(settingsButton, 1.0f), $composer20, 384);
                }
                return Unit.INSTANCE;
            case 24:
                Composer $composer21 = (Composer) obj;
                int $changed21 = ((Integer) obj2).intValue();
                if (!$composer21.shouldExecute(($changed21 & 3) != 2 ? true : fallback, $changed21 & 1)) {
                    $composer21.skipToGroupEnd();
                } else {
                    ScreenHelpers.ColorBackground(ColorTokens.SURFACE, ColorAlpha.withAlpha(0.6f, ColorTokens.SCRIM), SizeKt.fillMaxSize(settingsButton, 1.0f), $composer21, 384);
                }
                return Unit.INSTANCE;
            case 25:
                Composer $composer22 = (Composer) obj;
                int $changed22 = ((Integer) obj2).intValue();
                if (!$composer22.shouldExecute(($changed22 & 3) != 2, $changed22 & 1)) {
                    $composer22.skipToGroupEnd();
                } else {
                    // Full-size container on an 80% scrim background in BOX_SHAPE; variant 27 is
                    // identical.
                    ComposeSupport.Container(0, $composer22, StateFlowFactory.backgroundModifier(SizeKt.fillMaxSize(settingsButton, 1.0f), ColorAlpha.withAlpha(0.8f, ColorTokens.SCRIM), AlignmentTokens.BOX_SHAPE));
                }
                return Unit.INSTANCE;
            case 26:
                Composer $composer23 = (Composer) obj;
                int $changed23 = ((Integer) obj2).intValue();
                if (!$composer23.shouldExecute(($changed23 & 3) != 2 ? true : fallback, $changed23 & 1)) {
                    $composer23.skipToGroupEnd();
                } else {
                    ScreenHelpers.ColorBackground(ColorAlpha.withAlpha(0.4f, ColorTokens.SCRIM), ColorTokens.DIVIDER, SizeKt.fillMaxSize(settingsButton, 1.0f), $composer23, 384);
                }
                return Unit.INSTANCE;
            case 27:
                Composer $composer24 = (Composer) obj;
                int $changed24 = ((Integer) obj2).intValue();
                if (!$composer24.shouldExecute(($changed24 & 3) != 2, $changed24 & 1)) {
                    $composer24.skipToGroupEnd();
                } else {
                    ComposeSupport.Container(0, $composer24, StateFlowFactory.backgroundModifier(SizeKt.fillMaxSize(settingsButton, 1.0f), ColorAlpha.withAlpha(0.8f, ColorTokens.SCRIM), AlignmentTokens.BOX_SHAPE));
                }
                return Unit.INSTANCE;
            case 28:
                Composer $composer25 = (Composer) obj;
                int $changed25 = ((Integer) obj2).intValue();
                if (!$composer25.shouldExecute(($changed25 & 3) != 2 ? true : fallback, $changed25 & 1)) {
                    $composer25.skipToGroupEnd();
                } else {
                    HorizontalAlignment horizontalAlignment2 = Alignments.CENTER_HORIZONTALLY;
                    Modifier modifier14 = SizeKt.fillMaxSize(settingsButton, 1.0f);
                    // Column policy, centred vertically and horizontally, for the node emitted
                    // below.
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.create(AlignmentTokens.CENTER, horizontalAlignment2, $composer25, 48);
                    int compositeKeyHash2 = Long.hashCode($composer25.compositeKeyHash);
                    CompositionLocalMap localMap2 = $composer25.getCurrentCompositionLocalMap();
                    Modifier $this$materialize_u24Modifier2 = CloseableUtils.materialize($composer25, modifier14);
                    ComposeAppearance.INSTANCE.getClass();
                    NodeFactory factory$iv$iv2 = ComposeUiNode.Companion.getConstructor();
                    $composer25.startReusableNode();
                    // Same create-or-reuse choice as variant 14, written with the condition
                    // reversed.
                    if (!$composer25.inserting) {
                        $composer25.useNode();
                    } else {
                        $composer25.createNode(factory$iv$iv2);
                    }
                    Updater.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer25);
                    Updater.set(localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer25);
                    Updater.set(compositeKeyHash2, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer25);
                    Updater.init(ComposeNodeSetters.applyDefaults, $composer25);
                    Updater.set($this$materialize_u24Modifier2, ComposeUiNode.Companion.getSetModifier(), $composer25);
                    EmptyMarker spacedArrangement = AlignmentTokens.SPACED;
                    // The button layout fills the height below the status bar inset and is spaced
                    // by AlignmentTokens.SPACED.
                    ButtonKt.Button(PaddingModifiers.fillMaxSize(ComposeInsets.statusBarPadding($composer25, SizeKt.fillMaxHeight(settingsButton, 1.0f))), spacedArrangement, horizontalAlignment2, false, 0.6f, ScreenContents.overlayContent, $composer25, 221616, 8);
                    // Closes the node opened by startReusableNode above.
                    $composer25.end(true);
                }
                return Unit.INSTANCE;
            default:
                Composer $composer26 = (Composer) obj;
                int $changed26 = ((Integer) obj2).intValue();
                if (!$composer26.shouldExecute(($changed26 & 3) != 2 ? true : fallback, $changed26 & 1)) {
                    $composer26.skipToGroupEnd();
                } else {
                    String stringResource = ComposeSupportKt.stringResource(R.string.settings_devices_change_edit_hint, $composer26);
                    Modifier modifier16 = SizeKt.fillMaxWidth(settingsButton, 1.0f);
                    TextStyle textStyle = TextStyles.primaryStyle(ColorPalette.DEFAULT, $composer26);
                    // Full-width edit-hint string in the primary colour and the default palette's
                    // primary text style.
                    TextBlock.Text(stringResource, modifier16, ColorTokens.PRIMARY, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle, $composer26, 48, 0, 65016);
                }
                return Unit.INSTANCE;
        }
    }
}
