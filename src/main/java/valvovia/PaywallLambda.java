/*
 * A Compose content lambda with two bodies, chosen by the classId that each constructor fixes. 0
 * lays out a dialog from DeleteHistoryDialogData: a clickable clear icon, a title and subtitle
 * column, and two buttons. Any other value lays out a subscription tariff card with optional
 * badges. Both bodies write Unit to visibleState, reset the ConstraintLayoutScope, create refs
 * from it and place children with constrainAs. The fields are typed loosely and cast inside invoke
 * by branch, so each constructor must store the types its branch expects. Every layout node is
 * emitted the same way: start a reusable node, create or reuse it, set measure policy, locals, key
 * hash and modifier, emit children, then end the group.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;

public final class PaywallLambda extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * 0 selects the dialog body and every other value the tariff body. The tariff constructor sets
     * 1 and the dialog constructor sets 0.
     */
    public final int classId;
    /**
     * These four fields hold different types per branch. For the dialog, model is the
     * DeleteHistoryDialogData and the other three are Function0 callbacks. For the tariff, model
     * and onClearAction are MutableBooleanState values holding ColorAlpha, onClearClick is the
     * Brush2 and onForwardClick is the SubscriptionTariff.
     */
    public final Object model;
    public final Object onClearClick;
    public final Object onClearAction;
    public final Object onForwardClick;
    public final Function0 onDismiss;
    public final MutableBooleanState visibleState;
    public final ConstraintLayoutScope styleHolder;

    /**
     * Tariff constructor: mutableBooleanState2 goes to onClearAction and mutableBooleanState3 to
     * model, and their ColorAlpha values feed withBorder and applyShape on the card.
     */
    public PaywallLambda(MutableBooleanState mutableBooleanState, ConstraintLayoutScope constraintLayoutScope, Function0 function0, Brush2 brush2, SubscriptionTariff subscriptionTariff, MutableBooleanState mutableBooleanState2, MutableBooleanState mutableBooleanState3) {
        super(2);
        this.classId = 1;
        this.visibleState = mutableBooleanState;
        this.styleHolder = constraintLayoutScope;
        this.onDismiss = function0;
        this.onClearClick = brush2;
        this.onForwardClick = subscriptionTariff;
        this.onClearAction = mutableBooleanState2;
        this.model = mutableBooleanState3;
    }

    /**
     * Dialog constructor: function02 is the clear-icon click, function03 the positive button
     * action and function04 the negative button action.
     */
    public PaywallLambda(MutableBooleanState mutableBooleanState, ConstraintLayoutScope constraintLayoutScope, Function0 function0, Function0 function02, DeleteHistoryDialogData deleteHistoryDialogData, Function0 function03, Function0 function04) {
        super(2);
        this.classId = 0;
        this.visibleState = mutableBooleanState;
        this.styleHolder = constraintLayoutScope;
        this.onDismiss = function0;
        this.onClearClick = function02;
        this.model = deleteHistoryDialogData;
        this.onForwardClick = function03;
        this.onClearAction = function04;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sentinel that rememberedValue returns when a slot holds nothing yet, so comparing with
        // it detects the first composition of that slot.
        EmptyMarker7 empty = ComposerCompanion.Empty;
        Object model = this.model;
        Object onClearAction = this.onClearAction;
        MutableBooleanState mutableBooleanState = this.visibleState;
        Object onForwardClick = this.onForwardClick;
        ConstraintLayoutScope constraintLayoutScope = this.styleHolder;
        Object onClearClick = this.onClearClick;
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function0 clearClick = (Function0) onClearClick;
                DeleteHistoryDialogData data = (DeleteHistoryDialogData) model;
                String subtitle = data.subtitle;
                String title = data.title;
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // nothing is emitted and the existing group is kept. Otherwise the full body runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unit is written to visibleState and the scope is reset before any ref is
                    // created. The getClass call only null-checks the scope, and the refs then
                    // come from the scope held in getReferences().
                    mutableBooleanState.setValue(Unit.INSTANCE);
                    constraintLayoutScope.getClass();
                    constraintLayoutScope.reset();
                    // This replaceable group encloses the whole dialog layout and is closed by the
                    // branch's last endGroup(false), so every start and end call in between must
                    // stay balanced.
                    composer.startReplaceableGroup(797808104);
                    ConstraintLayoutScope refScope = (ConstraintLayoutScope) constraintLayoutScope.getReferences().scope;
                    // Three refs are created for the icon, the text column and the buttons column.
                    // The text block is built from iconRef and the buttons block from textRef,
                    // chaining the placement from the icon.
                    StateOwner iconRef = refScope.createRef();
                    StateOwner textRef = refScope.createRef();
                    StateOwner buttonsRef = refScope.createRef();
                    ImageResource clearIcon = ComposeSerialUtils.painterResource(com.belroro.R.drawable.ic_clear, 0, composer);
                    Composable iconModifier = SizeModifiers.size(PaddingModifiers.padding(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), 24.0f);
                    // The ClickHandler wrapping clearClick is rebuilt only when clearClick changed
                    // or the slot is empty. Otherwise the remembered one is reused, so clickable
                    // receives the same handler across recompositions.
                    boolean clickChanged = composer.changed(clearClick);
                    Object clickHandler = composer.rememberedValue();
                    if (clickChanged || clickHandler == empty) {
                        clickHandler = new ClickHandler(0, clearClick);
                        composer.updateRememberedValue(clickHandler);
                    }
                    Composable clickableIcon = AlignmentTokens.clickable(iconModifier, (Function0) clickHandler);
                    // iconBlock depends on no input, so it is stored once on first composition and
                    // reused afterwards.
                    Object iconBlock = composer.rememberedValue();
                    if (iconBlock == empty) {
                        iconBlock = ConstrainBlocks.clearIconBlock;
                        composer.updateRememberedValue(iconBlock);
                    }
                    // The clear icon is drawn with an empty content description.
                    ImageComposables.image(clearIcon, "", ConstraintLayoutScope.constrainAs(clickableIcon, iconRef, (Function1) iconBlock), null, null, 0.0f, null, composer, 56, 120);
                    Composable textPadding = PaddingModifiers.padding(Modifier.Companion, 0.0f, 32.0f, 0.0f, 0.0f, 13);
                    // Like the click handler, textBlock is rebuilt only when the value it wraps,
                    // here iconRef, changes or the slot is empty.
                    boolean iconRefChanged = composer.changed(iconRef);
                    Object textBlock = composer.rememberedValue();
                    if (iconRefChanged || textBlock == empty) {
                        textBlock = new SpreadHandler(iconRef, 0);
                        composer.updateRememberedValue(textBlock);
                    }
                    Composable textModifier = ConstraintLayoutScope.constrainAs(textPadding, textRef, (Function1) textBlock);
                    ColumnMeasurePolicy textPolicy = ColumnPolicies.columnPolicy(AlignmentTokens.VERTICAL_ARRANGEMENT, MultiTypeHelper.VERTICAL_TOP, composer, 0);
                    // Long.hashCode folds the 64-bit key into an int by XOR of its two halves,
                    // e.g. 0x0000000100000001 gives 1 ^ 1 = 0.
                    int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ImmutableTagMap textLocals = composer.currentCompositionLocalScope();
                    Composable textMaterialized = CloseableUtils.materialize(composer, textModifier);
                    ComposeAppearance.INSTANCE.getClass();
                    DefaultValueFactory layoutNodeFactory = ComposeUiNode.Companion.getConstructor();
                    // inserting is true on first composition, when a new layout node is created
                    // from the factory; later passes reuse the existing node through useNode. This
                    // text column node stays open until the endGroup(true) after the subtitle.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodeSetter2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(textPolicy, setMeasurePolicy, composer);
                    LayoutNodeSetter2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(textLocals, setLocals, composer);
                    Integer keyHash = textKeyHash;
                    LayoutNodeSetter2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Here the key hash and the reset block are set in two separate calls. Later
                    // nodes pass the same setter and block to StringBuilderUtils.setCompositionKey
                    // instead.
                    NodeUpdater.set(keyHash, setCompositeKey, composer);
                    MappingFunction2 resetBlock = ComposeNodeSetters.SET_RESET_BLOCK;
                    ComposerOps.update(resetBlock, composer);
                    LayoutNodeSetter2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(textMaterialized, setModifier, composer);
                    // The title is shown only when StringsKt.isBlank(title) is false. Both branches open
                    // and close a group under their own key, so the group structure stays balanced
                    // whichever branch runs.
                    if (!StringsKt.isBlank(title)) {
                        composer.startReplaceableGroup(-1419959894);
                        TextKt.Text(title, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TextStyles2.titleMediumStyle(ColorPalette.INSTANCE, composer), composer, 0, 3120, 55294);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1419751884);
                        composer.endGroup(false);
                    }
                    // The subtitle is skipped when blank. When shown, it fills the width and is
                    // drawn in COLOR_C over captionStyle.
                    if (!StringsKt.isBlank(subtitle)) {
                        composer.startReplaceableGroup(-1419673330);
                        TextStyle2 captionStyle = TextStyles2.captionStyle(ColorPalette.INSTANCE, composer);
                        long subtitleColor = ColorTokens.COLOR_C;
                        TextKt.Text(subtitle, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), subtitleColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, captionStyle, composer, 48, 3120, 55288);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1419376908);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                    // columnInsets becomes the arrangement argument of the buttons column, where
                    // the text column uses VERTICAL_ARRANGEMENT.
                    ColumnInsets columnInsets = new ColumnInsets(24.0f, true, new DefaultValue(4));
                    // buttonsBlock wraps textRef and, like textBlock, is rebuilt only when its ref
                    // changes or the slot is empty.
                    boolean textRefChanged = composer.changed(textRef);
                    Object buttonsBlock = composer.rememberedValue();
                    if (textRefChanged || buttonsBlock == empty) {
                        buttonsBlock = new SpreadHandler(textRef, 1);
                        composer.updateRememberedValue(buttonsBlock);
                    }
                    // Modifiers apply in order: constrainAs with buttonsRef, then padding, then
                    // widthIn with 328.
                    Composable buttonsModifier = SizeModifiers.widthIn(PaddingModifiers.padding(ConstraintLayoutScope.constrainAs(Modifier.Companion, buttonsRef, (Function1) buttonsBlock), 0.0f, 32.0f, 0.0f, 0.0f, 13), 328.0f, 0.0f, 2);
                    ColumnMeasurePolicy buttonsPolicy = ColumnPolicies.columnPolicy(columnInsets, MultiTypeHelper.VERTICAL_TOP, composer, 6);
                    int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ImmutableTagMap buttonsLocals = composer.currentCompositionLocalScope();
                    Composable buttonsMaterialized = CloseableUtils.materialize(composer, buttonsModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(buttonsPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(buttonsLocals, setLocals, composer);
                    StringBuilderUtils.setCompositionKey(buttonsKeyHash, composer, setCompositeKey, composer, resetBlock);
                    NodeUpdater.set(buttonsMaterialized, setModifier, composer);
                    // The forward icon with the positive label runs onForwardClick, and the clear
                    // icon with the negative label runs onClearAction.
                    ContentRenderer.renderIcon(com.belroro.R.drawable.ic_circle_forward, data.positiveButton.label, (Function0) onForwardClick, null, composer, 0);
                    ContentRenderer.renderIcon(com.belroro.R.drawable.ic_clear, data.negativeButton.label, (Function0) onClearAction, null, composer, 0);
                    // The first call closes the buttons node and the second closes the replaceable
                    // group opened at the start of the dialog layout.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            }
            // Tariff card body, used for any classId other than 0.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Brush2 brush = (Brush2) onClearClick;
                SubscriptionTariff subscriptionTariff = (SubscriptionTariff) onForwardClick;
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    mutableBooleanState.setValue(Unit.INSTANCE);
                    constraintLayoutScope.getClass();
                    constraintLayoutScope.reset();
                    // Group enclosing the tariff layout, closed by the final endGroup(false) of
                    // this branch.
                    composer.startReplaceableGroup(-605083815);
                    ConstraintLayoutScope refScope = (ConstraintLayoutScope) constraintLayoutScope.getReferences().scope;
                    // badgeRef places the corner badge and cardRef places the card. The badge's
                    // constraint block is built from cardRef.
                    StateOwner badgeRef = refScope.createRef();
                    StateOwner cardRef = refScope.createRef();
                    // The card modifier is built inside out. First applyBrush with brush, then
                    // withBorder using the line_size dimension, onClearAction's ColorAlpha and the
                    // brush, then applyShape with model's ColorAlpha and DEFAULT_SHAPE. Both state
                    // values are read on every composition of this body.
                    Composable cardModifier = StateFlowFactory.applyShape(CloseableUtils.withBorder(ErrorSupport.applyBrush(Modifier.Companion, brush), DimenResolver.dimensionResource(com.belroro.R.dimen.line_size, composer), ((ColorAlpha) ((MutableBooleanState) onClearAction).getValue()).value, brush), ((ColorAlpha) ((MutableBooleanState) model).getValue()).value, AlignmentTokens.DEFAULT_SHAPE);
                    Object cardBlock = composer.rememberedValue();
                    if (cardBlock == empty) {
                        cardBlock = TariffConstrainBlocks.cardBlock;
                        composer.updateRememberedValue(cardBlock);
                    }
                    Composable constrainedCard = ConstraintLayoutScope.constrainAs(cardModifier, cardRef, (Function1) cardBlock);
                    // A box node with TOP_START alignment holds the card content. A row, a column
                    // and a price row are nested inside it in that order.
                    AlignmentBox boxPolicy = ComposeSupport.stateFor(MultiTypeHelper.TOP_START, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ImmutableTagMap boxLocals = composer.currentCompositionLocalScope();
                    Composable boxMaterialized = CloseableUtils.materialize(composer, constrainedCard);
                    ComposeAppearance.INSTANCE.getClass();
                    DefaultValueFactory layoutNodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodeSetter2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(boxPolicy, setMeasurePolicy, composer);
                    LayoutNodeSetter2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(boxLocals, setLocals, composer);
                    Integer keyHash = boxKeyHash;
                    LayoutNodeSetter2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(keyHash, setCompositeKey, composer);
                    MappingFunction2 resetBlock = ComposeNodeSetters.SET_RESET_BLOCK;
                    ComposerOps.update(resetBlock, composer);
                    LayoutNodeSetter2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(boxMaterialized, setModifier, composer);
                    // The row fills the box after paddings taken from margin_padding_16dp and
                    // margin_padding_8dp.
                    Composable rowModifier = SizeKt.fillMaxSize(PaddingModifiers.paddingHorizontalVertical(Modifier.Companion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, composer), DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer)), 1.0f);
                    RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(AlignmentTokens.HORIZONTAL_ARRANGEMENT, MultiTypeHelper.HORIZONTAL_CENTER, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ImmutableTagMap rowLocals = composer.currentCompositionLocalScope();
                    Composable rowMaterialized = CloseableUtils.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(rowLocals, setLocals, composer);
                    StringBuilderUtils.setCompositionKey(rowKeyHash, composer, setCompositeKey, composer, resetBlock);
                    NodeUpdater.set(rowMaterialized, setModifier, composer);
                    // FloatFlagSpec(2.0f, true) is what gets materialized as the column's
                    // modifier.
                    FloatFlagSpec floatFlagSpec = new FloatFlagSpec(2.0f, true);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(AlignmentTokens.VERTICAL_ARRANGEMENT, MultiTypeHelper.VERTICAL_TOP, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ImmutableTagMap columnLocals = composer.currentCompositionLocalScope();
                    Composable columnMaterialized = CloseableUtils.materialize(composer, floatFlagSpec);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(columnLocals, setLocals, composer);
                    StringBuilderUtils.setCompositionKey(columnKeyHash, composer, setCompositeKey, composer, resetBlock);
                    NodeUpdater.set(columnMaterialized, setModifier, composer);
                    // The column shows the duration in subtitleStyle, recolored to accentColor by
                    // copy, followed by the price row.
                    String duration = subscriptionTariff.duration;
                    boolean flexibleTrial = subscriptionTariff.isFlexibleTrialAvailable;
                    boolean freeTrial = subscriptionTariff.isFreeTrialAvailable;
                    ColorPalette palette = ColorPalette.INSTANCE;
                    TextStyle2 subtitleStyle = TextStyles2.subtitleStyle(palette, composer);
                    long accentColor = ColorTokens.COLOR_J;
                    TextKt.Text(duration, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(subtitleStyle, accentColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65534);
                    RowMeasurePolicy priceRowPolicy = RowPolicies.rowPolicy(AlignmentTokens.HORIZONTAL_ARRANGEMENT, MultiTypeHelper.HORIZONTAL_CENTER, composer, 48);
                    int priceRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ImmutableTagMap priceRowLocals = composer.currentCompositionLocalScope();
                    Composable priceRowMaterialized = CloseableUtils.materialize(composer, Modifier.Companion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(priceRowPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(priceRowLocals, setLocals, composer);
                    StringBuilderUtils.setCompositionKey(priceRowKeyHash, composer, setCompositeKey, composer, resetBlock);
                    NodeUpdater.set(priceRowMaterialized, setModifier, composer);
                    // A discount or free-trial badge appears only when flexibleTrial is false and
                    // there is sale text or a free trial. E.g. empty sale text with freeTrial true
                    // and flexibleTrial false shows the free-trial badge, while flexibleTrial true
                    // hides it whatever the rest.
                    if ((subscriptionTariff.saleDiscountText.length() > 0 || freeTrial) && !flexibleTrial) {
                        composer.startReplaceableGroup(1230534644);
                        StatusBadge statusBadge;
                        // A free trial wins over a sale: with both set, freeTrialText is shown on
                        // COLOR_G with accentColor. The sale badge uses COLOR_C and COLOR_B and
                        // different size arguments.
                        if (freeTrial) {
                            StatusBadge defaultBadge = StatusBadge.DEFAULT;
                            String freeTrialText = subscriptionTariff.freeTrialText;
                            statusBadge = EmptyMarker7.createStatusBadge(0, 56, ColorTokens.COLOR_G, accentColor, freeTrialText);
                        } else {
                            StatusBadge defaultBadge = StatusBadge.DEFAULT;
                            String saleDiscountText = subscriptionTariff.saleDiscountText;
                            statusBadge = EmptyMarker7.createStatusBadge(8, 48, ColorTokens.COLOR_C, ColorTokens.COLOR_B, saleDiscountText);
                        }
                        ItemLookup2.renderBadge(statusBadge, CornerSize.Small, false, PaddingModifiers.padding(Modifier.Companion, 0.0f, 0.0f, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_4dp, composer), 0.0f, 11), composer, 440, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1230903668);
                        composer.endGroup(false);
                    }
                    // The per-month price shows for flexible trials or plans longer than one
                    // month. E.g. durationMonthsInt 3 shows pricePerMonth followed by the
                    // per-month string with margin_padding_4dp padding, while 1 without
                    // flexibleTrial shows neither.
                    if (flexibleTrial || subscriptionTariff.durationMonthsInt > 1) {
                        composer.startReplaceableGroup(1231013129);
                        TextKt.Text(subscriptionTariff.pricePerMonth, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.smallStyle(palette, composer), composer, 0, 0, 65534);
                        String perMonth = ComposeSupportKt.stringResource(com.belroro.R.string.purchase_paywall_per_month, composer);
                        TextStyle2 perMonthStyle = TextStyle2.copy(TextStyles2.smallStyle(palette, composer), ColorTokens.COLOR_C, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                        Composable perMonthPadding = PaddingModifiers.padding(Modifier.Companion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_4dp, composer), 0.0f, 0.0f, 0.0f, 14);
                        TextKt.Text(perMonth, perMonthPadding, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, perMonthStyle, composer, 0, 0, 65532);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1231546484);
                        composer.endGroup(false);
                    }
                    // These two calls close the price row and the column. fullPrice is then drawn
                    // in the row beside the column, and the next two calls close the row and the
                    // box.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    TextKt.Text(subscriptionTariff.fullPrice, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.bodyStyle(palette, composer), composer, 0, 0, 65534);
                    composer.endGroup(true);
                    composer.endGroup(true);
                    // The corner badge sits outside the box and is drawn only when badgeText is
                    // non-empty, using the free-trial colors. Its block wraps cardRef and is
                    // rebuilt when cardRef changes.
                    if (subscriptionTariff.badgeText.length() > 0) {
                        composer.startReplaceableGroup(-602593865);
                        StatusBadge defaultBadge = StatusBadge.DEFAULT;
                        String badgeText = subscriptionTariff.badgeText;
                        StatusBadge statusBadge = EmptyMarker7.createStatusBadge(0, 56, ColorTokens.COLOR_G, accentColor, badgeText);
                        CornerSize badgeSize = CornerSize.Small;
                        Composable badgePadding = PaddingModifiers.padding(Modifier.Companion, 0.0f, 0.0f, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, composer), 0.0f, 11);
                        boolean cardRefChanged = composer.changed(cardRef);
                        Object badgeBlock = composer.rememberedValue();
                        if (cardRefChanged || badgeBlock == empty) {
                            badgeBlock = new SpreadHandler(cardRef, 3);
                            composer.updateRememberedValue(badgeBlock);
                        }
                        ItemLookup2.renderBadge(statusBadge, badgeSize, true, ConstraintLayoutScope.constrainAs(badgePadding, badgeRef, (Function1) badgeBlock), composer, 440, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-602108560);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
