/*
 * Supplies two composable lambdas, chosen by which constructor was used. Kind 0 lays out a
 * congratulations screen from a CongratsInfo: a weighted background box with an optional image,
 * then a column of a title and three text lines. Kind 1 returns a width modifier for an ItemSize
 * whose width and offset are animated. Both kinds read the shared spacing value. invoke casts its
 * arguments according to kind. Kind 0 expects a box scope, a Composer and the changed bits. Kind 1
 * expects a Modifier and a Composer and ignores the third argument.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import com.belroro.R;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class CongratsContent implements SuspendFunction3 {

    /**
     * 0 selects the congratulations layout in invoke. Any other value takes the default branch,
     * which builds the animated modifier.
     */
    public final int kind;
    /**
     * For kind 0, the vertical gap above the second and third text lines. For kind 1, the target
     * width the animation moves toward.
     */
    public final float spacing;
    /**
     * A CongratsInfo for kind 0 or an ItemSize otherwise. invoke casts it by kind, and each
     * constructor pairs the matching kind with the matching payload.
     */
    public final Object payload;

    public CongratsContent(float spacing, ItemSize target) {
        kind = 1;
        this.spacing = spacing;
        payload = target;
    }

    public CongratsContent(CongratsInfo info, float spacing) {
        kind = 0;
        payload = info;
        this.spacing = spacing;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {
                CongratsInfo info = (CongratsInfo) payload;
                Boxable scope = (Boxable) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // When the caller's bits do not yet say whether the scope changed (mask 6 clear),
                // the composer is asked, and 4 is recorded for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The body runs only when the masked change bits differ from 18, the pattern for
                // unchanged inputs. Otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    BoxAlignment center = MultiTypeHelper.CENTER;
                    Modifier.Companion modifierCompanion = Modifier.Companion;

                    // background box that fills the remaining height
                    Modifier boxModifier = scope.weight(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1.0F, false);
                    // The box centers its children. The same center alignment is reused later for
                    // the image.
                    AlignmentBox boxPolicy = ComposeSupport.boxPolicy(center, false);
                    // The key hash, the current locals and the materialized modifier are read
                    // before the node is started and then written into it by the setters below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalValues locals = composer.currentLocals();
                    Modifier materialized = ComposedModifierKt.materialize(composer, boxModifier);
                    NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // On first composition a new layout node is created with the constructor. On
                    // recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // These setters are fetched once and reused for the column node, which follows
                    // the same create-or-reuse sequence.
                    NodeSetter setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(boxPolicy, setPolicy, composer);
                    NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(locals, setLocals, composer);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(keyHashValue, setKeyHash, composer);
                    NodeCallback onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdater.run(onAttach, composer);
                    NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(materialized, setModifier, composer);
                    // The image is drawn only when showImage is set. Each branch opens a replace
                    // group with its own key, so toggling the flag swaps the group rather than
                    // mismatching slots.
                    if (info.showImage) {
                        composer.startReplaceGroup(1112793592);
                        PainterRes painter = Painters.load(2131230974, 0, composer);
                        ContentScaling scale = EmptyMarker7.scaleMode;
                        UiPrimitives.image(painter, null, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), center, scale, 0.0F, null,
                                composer, 28088, 96);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1113168103);
                        composer.end(false);
                    }
                    // Closes the box node. The column that follows is started at the same level as
                    // the box, not inside it.
                    composer.end(true);

                    // column with the texts
                    ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.DEFAULT, MultiTypeHelper.CENTER_HORIZONTALLY, composer, 54);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalValues columnLocals = composer.currentLocals();
                    Modifier columnModifier = ComposedModifierKt.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(columnPolicy, setPolicy, composer);
                    NodeUpdater.set(columnLocals, setLocals, composer);
                    // A helper sets the column's key hash and runs the attach callback, in place
                    // of the two inline calls used for the box.
                    ComposeOutlines.setKeyHash(columnKeyHash, composer, setKeyHash, composer, onAttach);
                    NodeUpdater.set(columnModifier, setModifier, composer);

                    String title = ComposeSupportKt.stringResource(R.string.suitable_product_congrats_title, composer);
                    SettingsLocalKey settingsKey = DividerRenderer.localSettings;
                    ColorPalette palette;
                    TextStyleSpec titleStyle;
                    // Tablets get the larger title style. Each branch opens its own replace group,
                    // and one end call after the if closes whichever was opened.
                    if (((ThemeSettings) composer.consume(settingsKey)).isTablet) {
                        composer.startReplaceGroup(-298704256);
                        palette = ColorPalette.INSTANCE;
                        titleStyle = TextStyles2.titleLargeStyle(palette, composer);
                    } else {
                        composer.startReplaceGroup(-298703520);
                        palette = ColorPalette.INSTANCE;
                        titleStyle = TextStyles2.titleStyle(palette, composer);
                    }
                    composer.end(false);

                    Modifier titleModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    float topPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer);
                    composer.startReplaceGroup(-434448043);
                    float bottomPadding;
                    // Tablet is checked before dense, so settings with both flags get 16dp. The
                    // order is 16dp for tablets, 12dp for dense and 24dp otherwise, while top
                    // padding is always the 24dp resource.
                    if (((ThemeSettings) composer.consume(settingsKey)).isTablet) {
                        bottomPadding = ComposeOutlines.groupedDimen(composer, -434447264, R.dimen.margin_padding_16dp, composer, false);
                    } else if (((ThemeSettings) composer.consume(settingsKey)).isDense) {
                        bottomPadding = ComposeOutlines.groupedDimen(composer, -434444896, R.dimen.margin_padding_12dp, composer, false);
                    } else {
                        bottomPadding = ComposeOutlines.groupedDimen(composer, -434442752, R.dimen.margin_padding_24dp, composer, false);
                    }
                    composer.end(false);
                    TextBlock.render(title, PaddingModifiers.padding(titleModifier, 0.0F, topPadding, 0.0F, bottomPadding, 5), 0L, 0L, 0L,
                            new BorderSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020);

                    // All three body lines share the body style. The first has no padding, the
                    // second gets spacing above it, and the third gets spacing above and the 12dp
                    // resource as its other padding.
                    String firstLine = info.firstLine;
                    TextStyleSpec firstStyle = TextStyles2.bodyStyle(palette, composer);
                    TextBlock.render(firstLine, SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0L, 0L, 0L, new BorderSpec(3),
                            0L, 0, false, 0, 0, null, firstStyle, composer, 48, 0, 65020);

                    String secondLine = info.secondLine;
                    TextStyleSpec secondStyle = TextStyles2.bodyStyle(palette, composer);
                    Modifier secondModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    float spacing = this.spacing;
                    TextBlock.render(secondLine, PaddingModifiers.padding(secondModifier, 0.0F, spacing, 0.0F, 0.0F, 13), 0L, 0L, 0L,
                            new BorderSpec(3), 0L, 0, false, 0, 0, null, secondStyle, composer, 0, 0, 65020);

                    String thirdLine = info.thirdLine;
                    TextStyleSpec thirdStyle = TextStyles2.bodyStyle(palette, composer);
                    TextBlock.render(thirdLine,
                            PaddingModifiers.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, spacing, 0.0F,
                                    DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer), 5),
                            0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, thirdStyle, composer, 0, 0, 65020);
                    // Closes the column node opened above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemSize size = (ItemSize) payload;
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                // Both animation states are created inside one replace group, which is closed just
                // before the modifier is returned.
                composer.startReplaceGroup(-435867884);
                EasingFunction easing = EasingCurve.DEFAULT;
                // A 250 ms tween with no delay. The offset animation uses the same duration and
                // easing, so width and offset move in step.
                TweenSpec widthSpec = UiPrimitives.tween(250, 0, easing, 2);
                float spacing = this.spacing;
                AnimatedState animatedWidth = Animations.animateValue(spacing, widthSpec, "", composer, 384, 8);
                float inset = size.inset;
                // centers the animated width inside the item
                AnimatedState animatedOffset = Animations.animateValue((size.width + inset + inset - spacing) / 2.0F,
                        UiPrimitives.tween(250, 0, easing, 2), "", composer, 384, 8);
                // The modifier starts at full width, wraps content anchored bottom-start, shifts
                // horizontally by the animated offset, then sets the width to the animated spacing
                // value.
                Modifier result = SizeModifiers.width(BaseStateHolder.offset(
                                SizeModifiers.wrapContentSize(SizeKt.fillMaxWidth(modifier, 1.0F), MultiTypeHelper.BOTTOM_START, 2),
                                ((DimensionUtils) animatedOffset.getValue()).value, 0.0F, 2), ((DimensionUtils) animatedWidth.getValue()).value);
                composer.end(false);
                return result;
            }
        }
    }
}
