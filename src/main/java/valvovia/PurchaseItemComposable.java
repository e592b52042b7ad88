/*
 * Composable lambdas that draw one product as a padded column: title, muted description, a spacer,
 * then either a purchased icon or a trailing price or button label. Variant 0 is a compact column
 * that shows the price. Any other variant fills the width with its container and texts and, when
 * unpurchased, shows the button text in the highlight colour. Both take the Composer and a
 * changed-flags integer and skip when inputs are unchanged. Otherwise they open a layout node, set
 * its measure policy, locals, key hash and modifier, emit the children, and close the node.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseItemComposable implements Function2 {
    /**
     * 0 selects the compact column; every other value selects the full-width column.
     */
    public final int variant;
    /**
     * Supplies the title, description, price, button text and purchased flag, all read again on
     * each composition.
     */
    public final ProductItem productItem;
    /**
     * Only getMaxLines() is used: as the line limit for the title and price, and in the full-width
     * column also for the description.
     */
    public final TransitionHolder transitionHolder;

    public PurchaseItemComposable(ProductItem productItem, TransitionHolder transitionHolder, int i) {
        this.variant = i;
        this.productItem = productItem;
        this.transitionHolder = transitionHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // (flags & 3) != 2 tells the composer that inputs may have changed. For example,
                // flags 2 gives false and allows a skip to the group end, while 0 or 3 gives true
                // and runs the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Horizontal and vertical padding are resolved from dimension resources on
                    // every composition, so they follow the current configuration.
                    float horizontalPadding = DimenResolver.dimension(com.belroro.R.dimen.margin_padding_16dp, composer);
                    float verticalPadding = DimenResolver.dimension(com.belroro.R.dimen.margin_padding_12dp, composer);
                    EmptyModifier base = EmptyModifier.INSTANCE;
                    Modifier paddedModifier = PaddingModifiers.paddingSymmetric(base, horizontalPadding, verticalPadding);
                    ColumnMeasurePolicy measurePolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.TOP, MultiTypeHelper.VERTICAL_TOP, composer, 0);
                    // The long composite key hash is narrowed to an int with Long.hashCode before
                    // it is stored on the node.
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    ImmutableTagMap locals = composer.currentLocals();
                    Modifier materializedModifier = CloseableUtils.materialize(composer, paddedModifier);
                    ComposeAppearance.COMPANION.getClass();
                    NodeFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The order matters: start the reusable node, create it when inserting or
                    // reuse the existing one otherwise, then apply the setters. composer.end(true)
                    // below closes it.
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(nodeFactory);
                    else composer.useNode();
                    // Each setter records its value on the node being built; the modifier is set
                    // last, after the deactivation assertion.
                    NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.set(materializedModifier, ComposeUiNode.Companion.getSetModifier(), composer);
                    TextStyle2 titleStyle = TextStyles2.primary(ColorPalette.INSTANCE, composer);
                    String title = this.productItem.title;
                    TransitionHolder holder = this.transitionHolder;
                    int titleMaxLines = holder.getMaxLines();
                    // The title gets bottom spacing only, from the 2dp resource, which separates
                    // it from the description.
                    Modifier titleModifier = PaddingModifiers.paddingEdges(base, 0.0f, 0.0f, 0.0f, DimenResolver.dimension(com.belroro.R.dimen.margin_padding_2dp, composer), 7);
                    // The title is limited to the holder's max lines; the description call below
                    // passes no limit taken from the holder.
                    TextBlock.text(title, titleModifier, 0L, 0L, 0L, new BorderSpec(5), 0L, 0, false, titleMaxLines, 0, null, titleStyle, composer, 0, 0, 56828);
                    // The description reuses the secondary style, copied with its colour replaced
                    // by the muted token.
                    TextStyle2 descriptionStyle = TextStyle2.copy(TextStyles2.secondary(ColorPalette.INSTANCE, composer), ColorTokens.MUTED, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                    String description = this.productItem.description;
                    TextBlock.text(description, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65534);
                    // A spacer box with a minimum width from the 8dp resource, combined with a
                    // FloatFlagSpec(1.0f, true) modifier, separates the texts from the trailing
                    // item.
                    ComposeSupportKt.boxLayout(composer, SizeModifiers.widthIn(base, DimenResolver.dimension(com.belroro.R.dimen.margin_padding_8dp, composer), 0.0f, 2).plus(new FloatFlagSpec(1.0f, true)));
                    boolean purchased = this.productItem.isPurchased;
                    TransitionHolder holder2 = this.transitionHolder;
                    if (purchased) {
                        // Each branch sits in its own replace group with a distinct key, so a
                        // change in the purchased flag replaces the trailing content instead of
                        // reusing it.
                        composer.startReplaceGroup(-1569205677);
                        // The icon size comes from the 32dp resource, with inner padding from the
                        // 8dp resource.
                        AnimationBuilder.image(ResultUtils.painter(ResultKt.vectorResource(com.belroro.R.drawable.ic_purchased, 6, composer), composer), null, PaddingModifiers.paddingAll(SizeModifiers.size(base, DimenResolver.dimension(com.belroro.R.dimen.icon_size_32dp, composer)), DimenResolver.dimension(com.belroro.R.dimen.margin_padding_8dp, composer)), null, null, 0.0f, null, composer, 56, 120);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1568781628);
                        // Unpurchased items show the price in the accent style, limited to the
                        // holder's max lines.
                        String price = this.productItem.price;
                        TextStyle2 priceStyle = TextStyles2.accent(ColorPalette.INSTANCE, composer);
                        int priceMaxLines = holder2.getMaxLines();
                        TextBlock.text(price, null, 0L, 0L, 0L, new BorderSpec(5), 0L, 0, false, priceMaxLines, 0, null, priceStyle, composer, 0, 0, 56830);
                        composer.end(false);
                    }
                    // Closes the node opened by startReusableNode.
                    composer.end(true);
                } else {
                    // Inputs are unchanged, so the group's previous output is kept as it is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Full-width variant: same node setup as variant 0, but the container and texts fill
            // the width, the description also uses the holder's line limit, the spacer has a fixed
            // height, and a button label replaces the price.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    float horizontalPadding2 = DimenResolver.dimension(com.belroro.R.dimen.margin_padding_16dp, composer2);
                    float verticalPadding2 = DimenResolver.dimension(com.belroro.R.dimen.margin_padding_12dp, composer2);
                    EmptyModifier base2 = EmptyModifier.INSTANCE;
                    Modifier paddedModifier2 = SizeKt.fillMaxWidth(PaddingModifiers.paddingSymmetric(base2, horizontalPadding2, verticalPadding2), 1.0f);
                    ColumnMeasurePolicy measurePolicy2 = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.TOP, MultiTypeHelper.VERTICAL_TOP, composer2, 48);
                    int hashCode2 = Long.hashCode(composer2.compositeKeyHash);
                    ImmutableTagMap locals2 = composer2.currentLocals();
                    Modifier materializedModifier2 = CloseableUtils.materialize(composer2, paddedModifier2);
                    ComposeAppearance.COMPANION.getClass();
                    NodeFactory nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.inserting) composer2.createNode(nodeFactory2);
                    else composer2.useNode();
                    NodeUpdater.set(measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy(), composer2);
                    NodeUpdater.set(locals2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2);
                    NodeUpdater.set(hashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
                    NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer2);
                    NodeUpdater.set(materializedModifier2, ComposeUiNode.Companion.getSetModifier(), composer2);
                    TextStyle2 titleStyle2 = TextStyles2.primary(ColorPalette.INSTANCE, composer2);
                    String title2 = this.productItem.title;
                    TransitionHolder holder3 = this.transitionHolder;
                    int titleMaxLines2 = holder3.getMaxLines();
                    Modifier titleModifier2 = PaddingModifiers.paddingEdges(base2, 0.0f, 0.0f, 0.0f, DimenResolver.dimension(com.belroro.R.dimen.margin_padding_2dp, composer2), 7);
                    TextBlock.text(title2, SizeKt.fillMaxWidth(titleModifier2, 1.0f), 0L, 0L, 0L, new BorderSpec(5), 0L, 2, false, titleMaxLines2, 0, null, titleStyle2, composer2, 0, 48, 54780);
                    TextStyle2 descriptionStyle2 = TextStyle2.copy(TextStyles2.secondary(ColorPalette.INSTANCE, composer2), ColorTokens.MUTED, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                    String description2 = this.productItem.description;
                    int descriptionMaxLines = holder3.getMaxLines();
                    TextBlock.text(description2, SizeKt.fillMaxWidth(base2, 1.0f), 0L, 0L, 0L, new BorderSpec(5), 0L, 2, false, descriptionMaxLines, 0, null, descriptionStyle2, composer2, 48, 48, 54780);
                    // A vertical gap of the 8dp resource's height between the texts and the
                    // trailing item, instead of variant 0's spacer with a minimum width.
                    ComposeSupportKt.boxLayout(composer2, SizeModifiers.height(base2, DimenResolver.dimension(com.belroro.R.dimen.margin_padding_8dp, composer2)));
                    boolean purchased2 = this.productItem.isPurchased;
                    if (purchased2) {
                        // The group keys here differ from those in variant 0's branches.
                        composer2.startReplaceGroup(663481683);
                        AnimationBuilder.image(ResultUtils.painter(ResultKt.vectorResource(com.belroro.R.drawable.ic_purchased, 6, composer2), composer2), null, PaddingModifiers.paddingAll(SizeModifiers.size(base2, DimenResolver.dimension(com.belroro.R.dimen.icon_size_32dp, composer2)), DimenResolver.dimension(com.belroro.R.dimen.margin_padding_8dp, composer2)), null, null, 0.0f, null, composer2, 56, 120);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(663908460);
                        String buttonText = this.productItem.buttonText;
                        TextStyle2 buttonStyle = TextStyles2.primary(ColorPalette.INSTANCE, composer2);
                        long highlightColor = ColorTokens.HIGHLIGHT;
                        // The button label uses the highlight colour and a fixed limit of 2 lines,
                        // not the holder's value.
                        TextBlock.text(buttonText, SizeKt.fillMaxWidth(base2, 1.0f), highlightColor, 0L, 0L, new BorderSpec(5), 0L, 0, false, 2, 0, null, buttonStyle, composer2, 48, 3072, 56824);
                        composer2.end(false);
                    }
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
