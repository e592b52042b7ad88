/*
 * Builds the kids profile banner as Jetpack Compose content each time this Function2 is invoked
 * with a Composer and an Integer of changed flags, choosing the layout from the variant fixed at
 * construction. The delegating branches hand the banner state and callback straight to
 * SharedComposables. The two hand-built branches emit layout nodes in strict start/end order: a
 * box holding a close icon, then a full-width row with a text column, and in variant 3 a second
 * column showing the background image. Every click handler wraps the same onAction callback and is
 * cached in a composition slot.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import com.belroro.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * All three fields are final and are only read inside invoke, so the layout an instance produces
 * is decided once, at construction.
 */
public final class ProfileBannerContent implements Function2 {

    /**
     * Picks the switch branch in invoke. The values 0, 1, 2 and 3 each have their own case, and
     * any other value, for example 4 or -1, reaches the default CardContainer call.
     */
    public final int variant;
    /**
     * Supplies the title, description and button text to both hand-built layouts, and the image
     * source that variant 3 passes to imageFromUrl.
     */
    public final KidsBannerLineState state;
    /**
     * The same callback is wrapped by every close and button handler, each time as an
     * ErrorBannerContent with a different integer code. Because composer.changed is checked
     * against it, passing a new object here rebuilds those cached handlers.
     */
    public final Function1 onAction;

    /**
     * The variant is taken from the last parameter, i2.
     */
    public ProfileBannerContent(KidsBannerLineState kidsBannerLineState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = kidsBannerLineState;
        this.onAction = function1;
    }

    /**
     * Stores the same three fields, with the callback first and the variant as the final argument.
     */
    public ProfileBannerContent(Function1 function1, KidsBannerLineState kidsBannerLineState, int i) {
        this.variant = i;
        this.onAction = function1;
        this.state = kidsBannerLineState;
    }

    // Variants 1 and 3 lay out the landscape and portrait banners; the others delegate to shared composables.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // These are read once into locals, so every branch and every handler created below
        // captures the same state and callback references.
        final KidsBannerLineState kidsBannerLineState = this.state;
        final Function1 function1 = this.onAction;
        switch (this.variant) {
            case 0:
                final Composer composeComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are not forwarded. ResultUtils.updateChangedFlags(1) supplies
                // the changed mask instead, so the callee gets the same mask on every invocation.
                SharedComposables.ProfileBanner(kidsBannerLineState, function1, composeComposer, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                final Composer composeComposer2 = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // The low two bits of the flags decide the first argument. For flags 2, (2 & 3) ==
                // 2 gives false; for flags 3, the result is true. If shouldExecute returns false,
                // control jumps to skipToGroupEnd and nothing below is emitted.
                if (composeComposer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // This is the measure policy for the box holding the close icon, aligned to
                    // TOP_END.
                    AlignmentBox closeBoxPolicy = ComposeSupport.stateFor(MultiTypeHelper.TOP_END, false);
                    // Long.hashCode folds the 64-bit key into an int as the high half XOR the low
                    // half. For example, 0x1_0000_0002 becomes 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composeComposer2.compoundKeyHash);
                    ImmutableTagMap localMap = composeComposer2.currentLocalMap();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier boxModifier = CloseableUtils.materializeModifier(composeComposer2, modifierCompanion);
                    ComposeAppearance.COMPANION.getClass();
                    // The same node factory is reused for every node this branch emits.
                    DefaultValueFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Each node follows the same sequence: start a reusable node, create it only
                    // while inserting (otherwise reuse the existing one), set its properties, and
                    // later close it with end(true). Skipping either the create or the use call
                    // would leave the composer out of step with its node tree.
                    composeComposer2.startReusableNode();
                    if (composeComposer2.inserting) {
                        composeComposer2.createNode(nodeFactory);
                    } else {
                        composeComposer2.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier are written
                    // through NodeUpdater, which applies them to the node just started.
                    NodeUpdater.set(closeBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer2);
                    NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer2);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    // The key-hash setter and the applier fetched here are reused by every later
                    // StringBuilderUtils.setKeyHash call in this branch. This first node must
                    // therefore be built before the others.
                    LayoutNodeSetter2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(keyHashValue, keyHashSetter, composeComposer2);
                    // The applier is run through ComposerOps.update directly after the key hash is
                    // set.
                    MappingFunction2 keyHashApplier = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    ComposerOps.update(keyHashApplier, composeComposer2);
                    NodeUpdater.set(boxModifier, ComposeUiNode.Companion.getSetModifier(), composeComposer2);
                    // In the landscape layout, the close icon gets a 12dp margin.
                    Modifier closePadding = PaddingModifiers.padding(modifierCompanion, DimenResolver.dimension(R.dimen.margin_padding_12dp, composeComposer2));
                    // A handler is built when the callback differs from the one seen in the
                    // previous composition, or when the slot still holds the empty marker on first
                    // composition. Otherwise the cached handler is reused.
                    boolean callbackChanged = composeComposer2.changed(function1);
                    Object onClose = composeComposer2.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    if (callbackChanged || onClose == emptyMarker) {
                        // The close handler is an ErrorBannerContent around onAction with code 24.
                        onClose = new ErrorBannerContent(function1, 24);
                        composeComposer2.updateRememberedValue(onClose);
                    }
                    // The remembered handler goes in as the Function0 argument, on top of the
                    // padded modifier.
                    Modifier closeModifier = androidx.compose.foundation.b.c(closePadding, false, null, (Function0) onClose, 15);
                    // The 20dp close drawable is drawn with that modifier.
                    AnimationBuilder.image(ComposeSerialUtils.painterResource(R.drawable.ic_close_20, 0, composeComposer2), null, closeModifier, null, null, 0.0f, null, composeComposer2, 56, 120);
                    // This end closes the close-icon box, so the row that follows is a sibling of
                    // the box, not its child.
                    composeComposer2.end(true);
                    // The row spans the full width, starts at START and aligns to TOP.
                    Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    BoxPolicy rowPolicy = BoxPolicyHolder.rowPolicy(AlignmentTokens.START, MultiTypeHelper.TOP, composeComposer2, 0);
                    int rowKeyHash = Long.hashCode(composeComposer2.compoundKeyHash);
                    ImmutableTagMap rowLocalMap = composeComposer2.currentLocalMap();
                    Modifier rowMaterialized = CloseableUtils.materializeModifier(composeComposer2, rowModifier);
                    composeComposer2.startReusableNode();
                    if (composeComposer2.inserting) {
                        composeComposer2.createNode(nodeFactory);
                    } else {
                        composeComposer2.useNode();
                    }
                    NodeUpdater.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer2);
                    NodeUpdater.set(rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer2);
                    // For nested nodes, the key hash is applied through the setter and applier
                    // captured from the box.
                    StringBuilderUtils.setKeyHash(rowKeyHash, composeComposer2, keyHashSetter, composeComposer2, keyHashApplier);
                    NodeUpdater.set(rowMaterialized, ComposeUiNode.Companion.getSetModifier(), composeComposer2);
                    // The text column itself carries 24dp padding on all sides.
                    Modifier columnPadding = PaddingModifiers.padding(modifierCompanion, DimenResolver.dimension(R.dimen.margin_padding_24dp, composeComposer2));
                    ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnPolicy(AlignmentTokens.TOP, MultiTypeHelper.START, composeComposer2, 0);
                    int columnKeyHash = Long.hashCode(composeComposer2.compoundKeyHash);
                    ImmutableTagMap columnLocalMap = composeComposer2.currentLocalMap();
                    Modifier columnMaterialized = CloseableUtils.materializeModifier(composeComposer2, columnPadding);
                    composeComposer2.startReusableNode();
                    if (composeComposer2.inserting) {
                        composeComposer2.createNode(nodeFactory);
                    } else {
                        composeComposer2.useNode();
                    }
                    NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer2);
                    NodeUpdater.set(columnLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer2);
                    StringBuilderUtils.setKeyHash(columnKeyHash, composeComposer2, keyHashSetter, composeComposer2, keyHashApplier);
                    NodeUpdater.set(columnMaterialized, ComposeUiNode.Companion.getSetModifier(), composeComposer2);
                    // The title is rendered with the palette's title style and no modifier.
                    String title = kidsBannerLineState.getTitle();
                    ColorPalette colorPalette = ColorPalette.INSTANCE;
                    TextBlock.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.titleStyle(colorPalette, composeComposer2), composeComposer2, 0, 0, 65534);
                    String description = kidsBannerLineState.getDescription();
                    TextStyleSpec descriptionStyle = TextStyles2.bodyStyle(colorPalette, composeComposer2);
                    // The description width is capped by the landscape text-width dimension, and
                    // 16dp is passed as one edge inset to separate it from the title.
                    TextBlock.text(description, PaddingModifiers.paddingEdges(SizeModifiers.width(modifierCompanion, DimenResolver.dimension(R.dimen.kids_profile_banner_text_width_table_landscape, composeComposer2)), 0.0f, DimenResolver.dimension(R.dimen.margin_padding_16dp, composeComposer2), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(5), 0L, 0, false, 0, 0, null, descriptionStyle, composeComposer2, 0, 0, 65020);
                    // The button is offset from the description by the same 16dp inset.
                    Modifier buttonPadding = PaddingModifiers.paddingEdges(modifierCompanion, 0.0f, DimenResolver.dimension(R.dimen.margin_padding_16dp, composeComposer2), 0.0f, 0.0f, 13);
                    // The button width comes from the kids banner button dimension, and its height
                    // is 36dp.
                    Modifier buttonModifier = SizeModifiers.height(SizeModifiers.width(buttonPadding, DimenResolver.dimension(R.dimen.kids_profile_banner_button_width, composeComposer2)), DimenResolver.dimension(R.dimen.margin_padding_36dp, composeComposer2));
                    String buttonText = kidsBannerLineState.getButtonText();
                    // This is the second remembered slot in the branch. Slots are matched by call
                    // order, so reordering these remember blocks would swap the cached handlers.
                    boolean callbackChanged2 = composeComposer2.changed(function1);
                    Object onButtonClick = composeComposer2.rememberedValue();
                    if (callbackChanged2 || onButtonClick == emptyMarker) {
                        // The button handler uses code 25.
                        onButtonClick = new ErrorBannerContent(function1, 25);
                        composeComposer2.updateRememberedValue(onButtonClick);
                    }
                    // The button label and its cached handler are rendered through
                    // ComposeHelpers4.RoundedDialog.
                    ComposeHelpers4.RoundedDialog(24576, 40, buttonText, (Function0) onButtonClick, composeComposer2, buttonModifier, PaddingModifiers.paddingValues(1, 0.0f, 0.0f), null, false);
                    // This end closes the text column.
                    composeComposer2.end(true);
                    // After the column is closed, a FloatFlagSpec(1.0f, true) entry is emitted
                    // inside the row.
                    ComposeSupportKt.flagF(composeComposer2, new FloatFlagSpec(1.0f, true));
                    // This end closes the row, balancing the start at the row node.
                    composeComposer2.end(true);
                } else {
                    // When skipped, the nodes already emitted for this group are kept unchanged.
                    composeComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                final Composer composeComposer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The state and callback are forwarded to SharedComposables.ProfileHeader.
                SharedComposables.ProfileHeader(kidsBannerLineState, function1, composeComposer3, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                final Composer composeComposer4 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                // The skip test is the same as in variant 1.
                if (composeComposer4.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    AlignmentBox closeBoxPolicy2 = ComposeSupport.stateFor(MultiTypeHelper.TOP_END, false);
                    int keyHash2 = Long.hashCode(composeComposer4.compoundKeyHash);
                    ImmutableTagMap localMap2 = composeComposer4.currentLocalMap();
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    Modifier boxModifier2 = CloseableUtils.materializeModifier(composeComposer4, modifierCompanion2);
                    ComposeAppearance.COMPANION.getClass();
                    DefaultValueFactory nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    composeComposer4.startReusableNode();
                    if (composeComposer4.inserting) {
                        composeComposer4.createNode(nodeFactory2);
                    } else {
                        composeComposer4.useNode();
                    }
                    NodeUpdater.set(closeBoxPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer4);
                    NodeUpdater.set(localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer4);
                    Integer keyHashValue2 = Integer.valueOf(keyHash2);
                    LayoutNodeSetter2 keyHashSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(keyHashValue2, keyHashSetter2, composeComposer4);
                    MappingFunction2 keyHashApplier2 = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    ComposerOps.update(keyHashApplier2, composeComposer4);
                    NodeUpdater.set(boxModifier2, ComposeUiNode.Companion.getSetModifier(), composeComposer4);
                    // The portrait layout uses a 16dp margin and the 24dp close drawable, in place
                    // of 12dp and 20dp.
                    Modifier closePadding2 = PaddingModifiers.padding(modifierCompanion2, DimenResolver.dimension(R.dimen.margin_padding_16dp, composeComposer4));
                    boolean callbackChanged3 = composeComposer4.changed(function1);
                    Object onClose2 = composeComposer4.rememberedValue();
                    Object emptyMarker2 = Composer.Companion.getEmpty();
                    if (callbackChanged3 || onClose2 == emptyMarker2) {
                        // The portrait close handler uses code 28.
                        onClose2 = new ErrorBannerContent(function1, 28);
                        composeComposer4.updateRememberedValue(onClose2);
                    }
                    Modifier closeModifier2 = androidx.compose.foundation.b.c(closePadding2, false, null, (Function0) onClose2, 15);
                    AnimationBuilder.image(ComposeSerialUtils.painterResource(R.drawable.ic_close_24, 0, composeComposer4), null, closeModifier2, null, null, 0.0f, null, composeComposer4, 56, 120);
                    // This end closes the portrait close-icon box.
                    composeComposer4.end(true);
                    // The spacing moves onto the row here. It has 24dp symmetric padding and
                    // further 16dp and 24dp edge insets, then fills the full width.
                    Modifier rowModifier2 = SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(PaddingModifiers.paddingSymmetric(modifierCompanion2, DimenResolver.dimension(R.dimen.margin_padding_24dp, composeComposer4), 0.0f, 2), 0.0f, DimenResolver.dimension(R.dimen.margin_padding_16dp, composeComposer4), 0.0f, DimenResolver.dimension(R.dimen.margin_padding_24dp, composeComposer4), 5), 1.0f);
                    float itemSpacing = DimenResolver.dimension(R.dimen.margin_padding_10dp, composeComposer4);
                    // Children of the row are separated by the 10dp spacing held in ColumnInsets.
                    ColumnInsets columnInsets = new ColumnInsets(itemSpacing, true, new DefaultValue(4));
                    // The row centers its children vertically.
                    BoxPolicy rowPolicy2 = BoxPolicyHolder.rowPolicy(columnInsets, MultiTypeHelper.CENTER_VERTICALLY, composeComposer4, 48);
                    int rowKeyHash2 = Long.hashCode(composeComposer4.compoundKeyHash);
                    ImmutableTagMap rowLocalMap2 = composeComposer4.currentLocalMap();
                    Modifier rowMaterialized2 = CloseableUtils.materializeModifier(composeComposer4, rowModifier2);
                    composeComposer4.startReusableNode();
                    if (composeComposer4.inserting) {
                        composeComposer4.createNode(nodeFactory2);
                    } else {
                        composeComposer4.useNode();
                    }
                    NodeUpdater.set(rowPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer4);
                    NodeUpdater.set(rowLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer4);
                    StringBuilderUtils.setKeyHash(rowKeyHash2, composeComposer4, keyHashSetter2, composeComposer4, keyHashApplier2);
                    NodeUpdater.set(rowMaterialized2, ComposeUiNode.Companion.getSetModifier(), composeComposer4);
                    ColumnMeasurePolicy columnPolicy2 = BoxLayoutFactory.columnPolicy(AlignmentTokens.TOP, MultiTypeHelper.START, composeComposer4, 0);
                    int columnKeyHash2 = Long.hashCode(composeComposer4.compoundKeyHash);
                    ImmutableTagMap columnLocalMap2 = composeComposer4.currentLocalMap();
                    // Unlike landscape, the portrait text column gets no padding of its own, since
                    // the row already carries it.
                    Modifier columnMaterialized2 = CloseableUtils.materializeModifier(composeComposer4, modifierCompanion2);
                    composeComposer4.startReusableNode();
                    if (composeComposer4.inserting) {
                        composeComposer4.createNode(nodeFactory2);
                    } else {
                        composeComposer4.useNode();
                    }
                    NodeUpdater.set(columnPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer4);
                    NodeUpdater.set(columnLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer4);
                    StringBuilderUtils.setKeyHash(columnKeyHash2, composeComposer4, keyHashSetter2, composeComposer4, keyHashApplier2);
                    NodeUpdater.set(columnMaterialized2, ComposeUiNode.Companion.getSetModifier(), composeComposer4);
                    String title2 = kidsBannerLineState.getTitle();
                    ColorPalette colorPalette2 = ColorPalette.INSTANCE;
                    TextBlock.text(title2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.titleStyle(colorPalette2, composeComposer4), composeComposer4, 0, 0, 65534);
                    String description2 = kidsBannerLineState.getDescription();
                    TextStyleSpec descriptionStyle2 = TextStyles2.bodyStyle(colorPalette2, composeComposer4);
                    // The description uses the portrait width dimension and a smaller 8dp inset
                    // below the title.
                    TextBlock.text(description2, PaddingModifiers.paddingEdges(SizeModifiers.width(modifierCompanion2, DimenResolver.dimension(R.dimen.kids_profile_banner_text_width_table_portrait, composeComposer4)), 0.0f, DimenResolver.dimension(R.dimen.margin_padding_8dp, composeComposer4), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(5), 0L, 0, false, 0, 0, null, descriptionStyle2, composeComposer4, 0, 0, 65020);
                    Modifier buttonPadding2 = PaddingModifiers.paddingEdges(modifierCompanion2, 0.0f, DimenResolver.dimension(R.dimen.margin_padding_16dp, composeComposer4), 0.0f, 0.0f, 13);
                    Modifier buttonModifier2 = SizeModifiers.height(SizeModifiers.width(buttonPadding2, DimenResolver.dimension(R.dimen.kids_profile_banner_button_width, composeComposer4)), DimenResolver.dimension(R.dimen.margin_padding_36dp, composeComposer4));
                    String buttonText2 = kidsBannerLineState.getButtonText();
                    boolean callbackChanged4 = composeComposer4.changed(function1);
                    Object onButtonClick2 = composeComposer4.rememberedValue();
                    if (callbackChanged4 || onButtonClick2 == emptyMarker2) {
                        // The portrait button handler uses code 23.
                        onButtonClick2 = new ErrorBannerContent(function1, 23);
                        composeComposer4.updateRememberedValue(onButtonClick2);
                    }
                    ComposeHelpers4.RoundedDialog(24576, 40, buttonText2, (Function0) onButtonClick2, composeComposer4, buttonModifier2, PaddingModifiers.paddingValues(1, 0.0f, 0.0f), null, false);
                    // This end closes the text column. The row stays open so the logo column can
                    // be added next to it.
                    composeComposer4.end(true);
                    // The FloatFlagSpec entry sits between the text column and the logo column.
                    ComposeSupportKt.flagF(composeComposer4, new FloatFlagSpec(1.0f, true));
                    // The logo column centers vertically and aligns its content to END.
                    ColumnMeasurePolicy logoColumnPolicy = BoxLayoutFactory.columnPolicy(AlignmentTokens.CENTER, MultiTypeHelper.END, composeComposer4, 54);
                    int logoKeyHash = Long.hashCode(composeComposer4.compoundKeyHash);
                    ImmutableTagMap logoLocalMap = composeComposer4.currentLocalMap();
                    Modifier logoColumnModifier = CloseableUtils.materializeModifier(composeComposer4, modifierCompanion2);
                    composeComposer4.startReusableNode();
                    if (composeComposer4.inserting) {
                        composeComposer4.createNode(nodeFactory2);
                    } else {
                        composeComposer4.useNode();
                    }
                    NodeUpdater.set(logoColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer4);
                    NodeUpdater.set(logoLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer4);
                    StringBuilderUtils.setKeyHash(logoKeyHash, composeComposer4, keyHashSetter2, composeComposer4, keyHashApplier2);
                    NodeUpdater.set(logoColumnModifier, ComposeUiNode.Companion.getSetModifier(), composeComposer4);
                    // The image width comes from the portrait logo-width dimension.
                    Modifier logoModifier = SizeModifiers.width(modifierCompanion2, DimenResolver.dimension(R.dimen.kids_profile_banner_logo_width_table_portrait, composeComposer4));
                    // The state's background image is loaded with CENTER_START alignment and
                    // ScaleMode.WIDTH.
                    ComposeSupportKt.imageFromUrl(kidsBannerLineState.getBackgroundImg(), logoModifier, MultiTypeHelper.CENTER_START, EmptyMarker7.DEFAULT_SCALE, ScaleMode.WIDTH, null, null, composeComposer4, 28032, 96);
                    // This end closes the logo column.
                    composeComposer4.end(true);
                    // This end closes the row. Every start in this branch is matched by exactly
                    // one end(true).
                    composeComposer4.end(true);
                } else {
                    composeComposer4.skipToGroupEnd();
                }
                // Both the rendered path and the skipped path return Unit.
                return Unit.INSTANCE;
            default:
                final Composer composeComposer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Any variant outside 0 to 3 falls through to SharedComposables.CardContainer.
                SharedComposables.CardContainer(kidsBannerLineState, function1, composeComposer5, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
