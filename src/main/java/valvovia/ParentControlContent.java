/*
 * Several composable lambda bodies are packed into one three-argument function object; switchId
 * picks which body invoke runs, and firstArg, secondArg and isCompact are captured at
 * construction. Cases 0 to 2 emit UI into the Composer passed as the second argument and return
 * Unit: an FAQ item, followed in compact mode by an HTML text block, and two variants of a
 * parental-control recovery screen. Case 3 and the default case instead build and return a
 * Modifier, for an animated button brush and for swipe dragging. Each body reads the third
 * argument as change flags and uses remembered slots, so call order inside a body must stay fixed.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import com.belroro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ParentControlContent implements SuspendFunction3 {
    // Selects which composable body invoke() runs.
    public final int switchId;

    /**
     * Cast to a different type per case: FaqItem, RecoverError, Function1, FeedSource or
     * ScrollStateHolder.
     */
    public final Object firstArg;
    /**
     * Its meaning depends on the case: layout choice in cases 0 to 2, an input to the color
     * animation in case 3, and part of the swipe condition in the default case.
     */
    public final boolean isCompact;
    public final Object secondArg;

    /**
     * Sets the same fields as the other constructor; the two differ only in parameter order.
     */
    public ParentControlContent(Object firstArg, boolean isCompact, Object secondArg, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.isCompact = isCompact;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int switchId = this.switchId;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Value OR-ed into the flags when the composer reports that the scope changed.
        int changedFlag = 4;
        // Sentinel for a remembered slot that was never written; each remember block below
        // compares against it by identity.
        Object empty = Composer.Companion.getEmpty();
        boolean isCompact = this.isCompact;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (switchId) {
            case 0:
                {
                    FaqItem faqItem = (FaqItem) firstArg;
                    SwitchAction switchAction = (SwitchAction) secondArg;
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    // Null check on the scope receiver; it throws NullPointerException if the
                    // scope is null.
                    columnScope.getClass();
                    // 0x11 keeps the flag values 1 and 16, and whether the result differs from 16
                    // is passed to shouldExecute together with bit 0. On false, skipToGroupEnd
                    // keeps the group's previous output. Unlike cases 1 and 2, the scope is not
                    // folded into the flags here.
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        FaqContent.renderFaqItem(faqItem, isCompact, switchAction, composer, 0);
                        if (isCompact) {
                            // Each branch opens a replace group with its own key so the composer
                            // can tell the compact and non-compact slot layouts apart; both
                            // branches must end their group.
                            composer.startReplaceGroup(-396250683);
                            String question = faqItem.question;
                            TextStyle answerStyle = TextStyle.copy(TextStyles.getLabelStyle(ColorPalette.INSTANCE, composer),
                                    ColorTokens.textPrimary, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                            // Secondary-colored span style passed to the HTML text alongside the
                            // primary-colored base style.
                            SpanStyle spanStyle = new SpanStyle(ColorTokens.textSecondary, 0L, null, null, null, null, null,
                                    0L, null, null, null, 0L, TextDirection.FIRST_STRONG, null, 61438);
                            HtmlText.HtmlText(PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(Clip.background(modifierCompanion, ColorAlpha.withAlpha(0.64F, ColorTokens.surface),
                                            AlignmentTokens.shape), 1.0F),
                                    DimenResources.resolveDimen(R.dimen.margin_padding_16dp, composer), 0.0F, 2), question,
                                    spanStyle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, null, null, answerStyle, null,
                                    composer, 0, 0, 786424);
                            composer.end(false);
                        } else {
                            // Empty group that keeps the group structure matching the compact
                            // branch.
                            composer.startReplaceGroup(-395760263);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RecoverError recoverError = (RecoverError) firstArg;
                    Function1 onClose = (Function1) secondArg;
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    rowScope.getClass();
                    // Zero in flag bits 6 means the caller did not report the scope's state, so it
                    // is checked here: 4 if changed, 2 if not. Example: intValue 1 with an
                    // unchanged scope becomes 3.
                    if ((intValue & 6) == 0) {
                        intValue |= !composer.changed(rowScope) ? 2 : changedFlag;
                    }
                    // 0x13 keeps the flag values 1, 2 and 16; a masked value of 18 (unchanged
                    // scope plus 16) allows skipping. With intValue 3 the masked value is 3, so
                    // the body runs.
                    if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                        ComposeHelpersKt.ScreenHeader(HeaderWithLogoState.Companion.getPRESET_LOGO_CLOSE_TITLE(), null, null, null,
                                composer, 0, 14);
                        // Wide layouts get a half-weight spacer before the content, and a matching
                        // one is added after the messages. Both receive the scope bits from
                        // intValue with 0x30 added.
                        if (!isCompact) {
                            composer.startReplaceGroup(-699145617);
                            ComposeHelpersKt.RowWeightItem(rowScope, 0.5F, composer, intValue & 0xe | 0x30);
                        } else {
                            composer.startReplaceGroup(-198665152);
                        }
                        composer.end(false);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier imageModifier = PaddingKt.paddingSides(rowScope.weight(companion, 1.0F, false), 0.0F,
                                DimenResources.resolveDimen(R.dimen.margin_padding_20dp, composer), 0.0F, 0.0F, 13);
                        ImageKt.Image(ComposeSerialUtils.painterResource(R.drawable.ic_ok, 0, composer), null,
                                imageModifier, null, null, 0.0F, null, composer, 56, 120);
                        String title = ComposeSupportKt.stringResource(R.string.parent_control_recover_title, composer);
                        TextStyle titleStyle = MediaUtilsKt.getSecondaryTextStyle(composer);
                        TextBlock.text(title, PaddingKt.paddingSides(companion, 0.0F,
                                DimenResources.resolveDimen(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13), 0L,
                                0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020);
                        // Both RecoverError messages are rendered as centered HTML text with
                        // different top paddings.
                        String message1 = recoverError.message1;
                        ColorPalette palette = ColorPalette.INSTANCE;
                        TextStyle message1Style = TextStyles.getBodyStyle(palette, composer);
                        HtmlText.HtmlText(PaddingKt.paddingSides(companion, 0.0F, MediaUtilsKt.getAdaptivePadding(composer),
                                0.0F, 0.0F, 13), message1, null, null, 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, null,
                                null, message1Style, null, composer, 0, 0, 784380);
                        String message2 = recoverError.message2;
                        TextStyle message2Style = TextStyles.getBodyStyle(palette, composer);
                        HtmlText.HtmlText(PaddingKt.paddingSides(companion, 0.0F,
                                DimenResources.resolveDimen(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13),
                                message2, null, null, 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, null, null,
                                message2Style, null, composer, 0, 0, 784380);
                        ComposeHelpersKt.RowWeightItem(rowScope, 0.5F, composer, intValue & 0xe | 0x30);
                        String closeText = ComposeSupportKt.stringResource(R.string.parent_control_recover_btn_close,
                                composer);
                        // The click handler is remembered and rebuilt only when onClose changes or
                        // the slot is still empty, so the button keeps a stable lambda across
                        // recompositions.
                        boolean changed = composer.changed(onClose);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new ClickWrapper(onClose, 10);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;
                        Modifier buttonModifier = PaddingKt.paddingSides(PaddingKt.paddingSymmetric(companion,
                                DimenResources.resolveDimen(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F, 0.0F,
                                0.0F, MediaUtilsKt.getPadding32Or16(composer), 7);
                        // Compact screens pass NaN (Compose's unspecified size) as the max width;
                        // other screens use the max_btn_width_for_tablet dimen.
                        float maxWidth;
                        if (isCompact) {
                            // Empty group under its own key; the tablet branch hands a different
                            // key to dimenOrNaN.
                            composer.startReplaceGroup(-699094035);
                            composer.end(false);
                            maxWidth = Float.NaN;
                        } else {
                            maxWidth = StringBuilderUtils.dimenOrNaN(composer, -699093451,
                                    R.dimen.max_btn_width_for_tablet, composer, false);
                        }
                        ComposablesKt.defaultBtn(closeText, onClickAction,
                                SizeModifiers.widthIn(buttonModifier, 0.0F, maxWidth, 1), false, 0.0F,
                                composer, 0, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Same recovery screen as case 1, but the text comes from SettingsPinCodeState
                    // and the content is an inline Column node filling weight 2 of the row.
                    Function1 onClose = (Function1) firstArg;
                    SettingsPinCodeState state = (SettingsPinCodeState) secondArg;
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = ((Integer) obj3).intValue();
                    rowScope.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= !composer.changed(rowScope) ? 2 : changedFlag;
                    }
                    if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                        float topPadding = DimenResources.resolveDimen(R.dimen.margin_padding_16dp, composer);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier logoModifier = PaddingKt.paddingSides(companion, 0.0F, topPadding, 0.0F, 0.0F, 13);
                        ImageKt.Image(ComposeSerialUtils.painterResource(R.drawable.ic_obverix_logo, 0, composer), null,
                                logoModifier, null, null, 0.0F, null, composer, 56, 120);
                        HorizontalAlignment horizontalAlignment = AlignmentDefaults.centerHorizontally;
                        VerticalArrangement verticalArrangement = AlignmentTokens.verticalArrangement;
                        Modifier columnModifier = RowScope.weightWithFill(rowScope, companion, 2.0F);
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(verticalArrangement,
                                horizontalAlignment, composer, 54);
                        // Inline Column emission: the composite key hash, the current locals and
                        // the materialized modifier are captured before the node starts, then
                        // written to it.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalValues localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materialize(composer, columnModifier);
                        NodeFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // A new node is created only while inserting. On recomposition the
                        // existing node is reused and the setters below update it in place. The
                        // node must exist before any NodeUpdater call.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                        ImageKt.Image(ComposeSerialUtils.painterResource(R.drawable.ic_ok, 0, composer), null, companion,
                                null, null, 0.0F, null, composer, 440, 120);
                        String title = ComposeSupportKt.stringResource(R.string.parent_control_recover_title, composer);
                        ColorPalette palette = ColorPalette.INSTANCE;
                        TextStyle titleMediumStyle = TextStyles.getTitleMediumStyle(palette, composer);
                        TextBlock.text(title, SizeKt.fillMaxWidth(PaddingKt.paddingSides(companion, 0.0F,
                                DimenResources.resolveDimen(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13), 1.0F),
                                0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, titleMediumStyle, composer, 0, 0,
                                65020);
                        // The second and third parts of the recover message become the two body
                        // texts.
                        String second = (String) state.getRecoverMessage().getSecond();
                        TextStyle bodyStyle = TextStyles.getBodyStyle(palette, composer);
                        TextBlock.text(second,
                                SizeKt.fillMaxWidth(PaddingKt.paddingSides(companion, 0.0F,
                                DimenResources.resolveDimen(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13), 1.0F),
                                0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65020);
                        String third = (String) state.getRecoverMessage().getThird();
                        TextStyle bodyStyle2 = TextStyles.getBodyStyle(palette, composer);
                        TextBlock.text(third,
                                SizeKt.fillMaxWidth(PaddingKt.paddingSides(companion, 0.0F,
                                DimenResources.resolveDimen(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13), 1.0F),
                                0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, bodyStyle2, composer, 0, 0, 65020);
                        // end(true) closes the Column node opened by startReusableNode, so the
                        // button that follows sits in the row, outside the column.
                        composer.end(true);
                        String closeText = ComposeSupportKt.stringResource(R.string.parent_control_recover_btn_close,
                                composer);
                        boolean changed = composer.changed(onClose);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new ActionWrapper(onClose, 17);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;
                        // Bottom padding is 16dp in compact mode and 32dp otherwise.
                        Modifier buttonModifier = PaddingKt.paddingSides(companion, 0.0F, 0.0F, 0.0F,
                                DimenResources.resolveDimen(
                                        isCompact ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_32dp, composer),
                                7);
                        float maxWidth;
                        if (isCompact) {
                            composer.startReplaceGroup(-643979132);
                            composer.end(false);
                            maxWidth = Float.NaN;
                        } else {
                            maxWidth = StringBuilderUtils.dimenOrNaN(composer, -643978548,
                                    R.dimen.max_btn_width_for_tablet, composer, false);
                        }
                        ComposablesKt.defaultBtn(closeText, onClickAction,
                                SizeModifiers.widthIn(buttonModifier, 0.0F, maxWidth, 1), false, 0.0F,
                                composer, 0, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Returns a Modifier rather than emitting UI; the brush comes from a color
                    // animation driven by isCompact.
                    FeedSource feedSource = (FeedSource) firstArg;
                    BorderSpec borderSpec = (BorderSpec) secondArg;
                    Modifier modifier = (Modifier) obj;
                    Composer composer = (Composer) obj2;
                    ((Integer) obj3).intValue();
                    composer.startReplaceGroup(1398930845);
                    // getValue reads the animation state during composition, so this body runs
                    // again when the brush changes.
                    Brush value = (Brush) ComposeScreens.animateButtonColor(this.isCompact, false, feedSource, borderSpec,
                            2.0F, 1.0F, composer, 0).getValue();
                    float alpha = value.alpha;
                    // The brush's alpha and the brush itself are captured into a composed
                    // modifier.
                    Modifier composed = FeatureTrace.composed(modifierCompanion, new AlphaLambda(alpha, 4, value));
                    composer.end(false);
                    return composed;
                }
            default:
                {
                    // Builds the swipe-drag Modifier for the scroll holder. The state objects are
                    // remembered in a fixed order because slots are matched by position.
                    ScrollStateHolder scrollStateHolder = (ScrollStateHolder) firstArg;
                    MutableState orientation = scrollStateHolder.orientation;
                    FeedSource feedSource = (FeedSource) secondArg;
                    Modifier modifier = (Modifier) obj;
                    Composer composer = (Composer) obj2;
                    ((Integer) obj3).intValue();
                    composer.startReplaceGroup(-2137546592);
                    boolean isRtl = composer.consume(UiLocals.LocalLayoutDirection) == LayoutDirection.Rtl;
                    // Dragging follows layout direction except for a horizontal orientation in a
                    // right-to-left layout: Vertical gives true, Horizontal with RTL gives false,
                    // Horizontal with LTR gives true.
                    boolean followsLayout = (Orientation) orientation.getValue() == Orientation.Vertical || !isRtl;
                    boolean holderChanged = composer.changed(scrollStateHolder);
                    Object dispatcher = composer.rememberedValue();
                    // The dispatcher is rebuilt whenever the holder changes, so it always refers
                    // to the current holder.
                    if (holderChanged || dispatcher == empty) {
                        dispatcher = new DispatchFunction4(11, scrollStateHolder);
                        composer.updateRememberedValue(dispatcher);
                    }
                    RememberedState rememberedState = Preconditions.rememberValue((Function1) dispatcher, composer);
                    Object remembered = composer.rememberedValue();
                    // The draggable state is created only on first composition; it wraps
                    // rememberedState through a StateSetter rather than holding the dispatcher
                    // directly.
                    if (remembered == empty) {
                        StateSetter stateSetter = new StateSetter(rememberedState, 17);
                        DefaultDraggableState newState = new DefaultDraggableState(stateSetter);
                        composer.updateRememberedValue(newState);
                        remembered = newState;
                    }
                    DraggableState draggableState = (DraggableState) remembered;
                    boolean inputsChanged = composer.changed(draggableState) | composer.changed(scrollStateHolder);
                    Object holder = composer.rememberedValue();
                    // The holder is rebuilt when either the draggable state or the scroll holder
                    // changes.
                    if (inputsChanged || holder == empty) {
                        holder = new ScrollableHolder(draggableState, scrollStateHolder);
                        composer.updateRememberedValue(holder);
                    }
                    Modifier result = DragModifiers.swipeable((ScrollableHolder) holder,
                            (Orientation) orientation.getValue(),
                            isCompact && scrollStateHolder.scrollState.getOffset() != 0.0F, followsLayout, feedSource);
                    composer.end(false);
                    return result;
                }
        }
    }

    /**
     * Equivalent to the first constructor, with isCompact moved to the front.
     */
    public ParentControlContent(boolean isCompact, Object firstArg, Object secondArg, int switchId) {
        this.switchId = switchId;
        this.isCompact = isCompact;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
