/*
 * Implements a four-argument callable whose behaviour is fixed by the variant chosen at
 * construction. Variants 0 to 25 are composable bodies: each casts its arguments to a receiver
 * scope, a value, a Composer and an Integer flag word, lets the composer decide whether it may
 * skip, and otherwise emits fixed-size rounded boxes filled with SKELETON or SHADOW colours,
 * filter-chip labels and tinted icons, a slider value label, or forwards to another composable,
 * then returns Unit.INSTANCE. Any other variant treats the four arguments as a coroutine context,
 * an Android Context, a ProviderHolder and a SeverityResolver and returns a new ScopeLauncher.
 * Callers must pass the argument types the chosen branch casts to, or a ClassCastException is
 * thrown.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import android.content.Context;

import androidx.compose.ui.graphics.vector.VectorPainter;

import com.belroro.R;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class VideoScreenContent implements ComposableFunction4 {

    /**
     * Selects which branch invoke runs; being final, an instance keeps the same behaviour for its
     * whole lifetime.
     */
    public final int variant;

    /**
     * Any int is accepted with no range check; values outside 0 to 25 silently select the
     * ScopeLauncher branch rather than a composable one.
     */
    public VideoScreenContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object composer, Object flags) {
        // Cases 2 to 18 never ask whether their receiver changed and look only at bits 1 and 128
        // of the flag word, while cases 0, 1, 19 to 25 first fill in change bits for their own
        // arguments before the skip test.
        switch (this.variant) {
            case 0:
                // A receiver, value, composer or flags argument of the wrong type throws
                // ClassCastException here before anything is composed.
                BoxContentScope Card = (BoxContentScope) receiver;
                Function0 it = (Function0) value;
                Composer ComposeContent = (Composer) composer;
                int intValue = ((Integer) flags).intValue();
                // When the receiver bits (mask 6) are unset in the incoming flags, the composer is
                // asked whether the receiver changed and 4 is recorded for changed, 2 for
                // unchanged; bits the caller already set are kept as they are.
                int i2 = (intValue & 6) == 0 ? (ComposeContent.changed(Card) ? 4 : 2) | intValue : intValue;
                if ((intValue & 48) == 0) {
                    // The Function0 gets the same treatment in bits 16 and 32, compared by
                    // instance through changedInstance.
                    i2 |= ComposeContent.changedInstance(it) ? 32 : 16;
                }
                // parametersChanged is false only when the masked bits equal 146 exactly: incoming
                // flags 128 with both arguments unchanged give 128 | 2 | 16 = 146, and 146 & 147 =
                // 146, so the composer may skip; incoming flags 0 with both unchanged give 18, and
                // 18 & 147 = 18, so it reports a change and runs.
                if (!ComposeContent.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    ComposeContent.skipToGroupEnd();
                } else {
                    // Forwards only the receiver bits (mask 14) and the Function0 bits (mask 112),
                    // ORed with a fixed constant, and passes whether the receiver is a
                    // BoxContentScopeImpl as the fourth argument.
                    MultiTypeHelper.TAG_17.RenderStateContent(Card, it, null, Card instanceof BoxContentScopeImpl, ComposeContent, (i2 & 14) | 24576 | (i2 & 112), 4);
                }
                return Unit.INSTANCE;
            case 1:
                BoxContentScope Box = (BoxContentScope) receiver;
                Function0 it2 = (Function0) value;
                Composer ComposeContent2 = (Composer) composer;
                int intValue2 = ((Integer) flags).intValue();
                // Same change-bit filling and skip test as case 0, for a Box receiver.
                int i3 = (intValue2 & 6) == 0 ? (ComposeContent2.changed(Box) ? 4 : 2) | intValue2 : intValue2;
                if ((intValue2 & 48) == 0) {
                    i3 |= ComposeContent2.changedInstance(it2) ? 32 : 16;
                }
                if (!ComposeContent2.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                    ComposeContent2.skipToGroupEnd();
                } else {
                    // Differs from case 0 only in passing false instead of the instanceof check
                    // and in the constant ORed into the forwarded flags.
                    MultiTypeHelper.TAG_17.RenderStateContent(Box, it2, null, false, ComposeContent2, (i3 & 14) | 27648 | (i3 & 112), 4);
                }
                return Unit.INSTANCE;
            case 2:
                // The Integer value is unboxed and discarded; it still throws ClassCastException
                // for a non-Integer and NullPointerException for null.
                ColumnContentScope CategoryChips = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer ComposeContent3 = (Composer) composer;
                int intValue3 = ((Integer) flags).intValue();
                // Only bits 1 and 128 matter: flags 128 give 128 & 129 = 128, so parametersChanged
                // is false and the composer may skip, while flags 0 or 129 make it compose.
                if (!ComposeContent3.shouldExecute((intValue3 & 129) != 128, intValue3 & 1)) {
                    ComposeContent3.skipToGroupEnd();
                } else {
                    // Emits the list placeholder with zero flags; case 3 does exactly the same
                    // from a RowContentScope receiver.
                    ListRenderer.renderPlaceholder(0, ComposeContent3);
                }
                return Unit.INSTANCE;
            case 3:
                RowContentScope CategoryChips2 = (RowContentScope) receiver;
                ((Integer) value).intValue();
                Composer SupportChips = (Composer) composer;
                int intValue4 = ((Integer) flags).intValue();
                if (!SupportChips.shouldExecute((intValue4 & 129) != 128, intValue4 & 1)) {
                    SupportChips.skipToGroupEnd();
                } else {
                    ListRenderer.renderPlaceholder(0, SupportChips);
                }
                return Unit.INSTANCE;
            case 4:
                ColumnContentScope FadeAnimatedVisibility = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer ComposeContent4 = (Composer) composer;
                int intValue5 = ((Integer) flags).intValue();
                if (!ComposeContent4.shouldExecute((intValue5 & 129) != 128, intValue5 & 1)) {
                    ComposeContent4.skipToGroupEnd();
                } else {
                    // Cases 4 and 5 mirror cases 2 and 3 but draw PlaceholderCards, from a column
                    // and a row receiver respectively.
                    ComposeScreensKt.PlaceholderCards(0, ComposeContent4);
                }
                return Unit.INSTANCE;
            case 5:
                RowContentScope FadeAnimatedVisibility2 = (RowContentScope) receiver;
                ((Integer) value).intValue();
                Composer ComposeContent5 = (Composer) composer;
                int intValue6 = ((Integer) flags).intValue();
                if (!ComposeContent5.shouldExecute((intValue6 & 129) != 128, intValue6 & 1)) {
                    ComposeContent5.skipToGroupEnd();
                } else {
                    ComposeScreensKt.PlaceholderCards(0, ComposeContent5);
                }
                return Unit.INSTANCE;
            case 6:
                ColumnContentScope VideoForRadioContent = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer2 = (Composer) composer;
                int intValue7 = ((Integer) flags).intValue();
                if (!composer2.shouldExecute((intValue7 & 129) != 128, intValue7 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Width and then height are resolved from dimension resources through the
                    // composer, the result is passed through clipWithCornerDimen with corners_8dp
                    // and filled with SKELETON; cases 7 and 8 repeat this unchanged.
                    Modifier modifier2E = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.video_default_width, composer2)), DimenResolver.dimension(R.dimen.margin_padding_56dp, composer2));
                    // Container receives the whole modifier chain and no content of its own, so
                    // the visible box is just the clipped, coloured area.
                    ComposeSupport.Container(0, composer2, StateFlowFactory.background(ComposeUtils.clipWithCornerDimen(R.dimen.corners_8dp, composer2, modifier2E), ColorTokens.SKELETON, AlignmentTokens.RECTANGLE));
                }
                return Unit.INSTANCE;
            case 7:
                ColumnContentScope VideoForRadioContent2 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer3 = (Composer) composer;
                int intValue8 = ((Integer) flags).intValue();
                if (!composer3.shouldExecute((intValue8 & 129) != 128, intValue8 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier modifier2E2 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.video_default_width, composer3)), DimenResolver.dimension(R.dimen.margin_padding_56dp, composer3));
                    ComposeSupport.Container(0, composer3, StateFlowFactory.background(ComposeUtils.clipWithCornerDimen(R.dimen.corners_8dp, composer3, modifier2E2), ColorTokens.SKELETON, AlignmentTokens.RECTANGLE));
                }
                return Unit.INSTANCE;
            case 8:
                ColumnContentScope VideoForRadioContent3 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer4 = (Composer) composer;
                int intValue9 = ((Integer) flags).intValue();
                if (!composer4.shouldExecute((intValue9 & 129) != 128, intValue9 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    Modifier modifier2E3 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.video_default_width, composer4)), DimenResolver.dimension(R.dimen.margin_padding_56dp, composer4));
                    ComposeSupport.Container(0, composer4, StateFlowFactory.background(ComposeUtils.clipWithCornerDimen(R.dimen.corners_8dp, composer4, modifier2E3), ColorTokens.SKELETON, AlignmentTokens.RECTANGLE));
                }
                return Unit.INSTANCE;
            case 9:
                ColumnContentScope VideoForRadioContent4 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer5 = (Composer) composer;
                int intValue10 = ((Integer) flags).intValue();
                if (!composer5.shouldExecute((intValue10 & 129) != 128, intValue10 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same box as cases 6 to 8 but with video_default_height instead of
                    // margin_padding_56dp; case 11 repeats this one exactly.
                    Modifier modifier2E4 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.video_default_width, composer5)), DimenResolver.dimension(R.dimen.video_default_height, composer5));
                    ComposeSupport.Container(0, composer5, StateFlowFactory.background(ComposeUtils.clipWithCornerDimen(R.dimen.corners_8dp, composer5, modifier2E4), ColorTokens.SKELETON, AlignmentTokens.RECTANGLE));
                }
                return Unit.INSTANCE;
            case 10:
                ColumnContentScope Placeholder = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer6 = (Composer) composer;
                int intValue11 = ((Integer) flags).intValue();
                // Unlike the other cases, the skip test is written positively here and the column
                // node is emitted by hand instead of through a layout composable.
                if (composer6.shouldExecute((intValue11 & 129) != 128, intValue11 & 1)) {
                    // The measure policy is built from a ColumnInsets carrying margin_padding_8dp
                    // together with VERTICAL_TOP, and is computed before the node opens because it
                    // reads resources through the composer.
                    ColumnLayoutPolicy columnMeasurePolicyA = BoxLayoutFactory.columnMeasurePolicy(new ColumnInsets(DimenResolver.dimension(R.dimen.margin_padding_8dp, composer6), true, new DefaultValue(4)), MultiTypeHelper.VERTICAL_TOP, composer6, 0);
                    // Key hash, local map and materialized modifier are captured before
                    // startReusableNode so they describe this call position, and are written into
                    // the node below.
                    int hashCode = Long.hashCode(composer6.compoundKeyHash);
                    LocalValueMap localMap = composer6.currentLocalMap();
                    Modifier modifier3O = CloseableUtils.materializeModifier(composer6, Modifier.Companion);
                    UiNodeSupport.COMPANION.getClass();
                    NodeFactory function0 = ComposeUiNode.Companion.getConstructor();
                    // Opens a node group: when the composer is inserting, a new node is created
                    // with the ComposeUiNode constructor, otherwise the node already at this
                    // position is reused; the group must be closed by end(true) after the
                    // children.
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(function0);
                    } else {
                        composer6.useNode();
                    }
                    // Properties are pushed into the current node in a fixed order, measure
                    // policy, composition locals, key hash, the deactivation assertion, then the
                    // modifier, all after the node exists and before any child is emitted.
                    NodeUpdater.set(columnMeasurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy(), composer6);
                    NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer6);
                    NodeUpdater.set(Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash(), composer6);
                    NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer6);
                    NodeUpdater.set(modifier3O, ComposeUiNode.Companion.getSetModifier(), composer6);
                    // First child is a video-sized box filled with SHADOW at 0.8 alpha; the two
                    // that follow are thin SKELETON bars sized by the 140dp and 80dp skeleton
                    // width resources with skeleton_width_8dp height.
                    Modifier modifier2E5 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.video_default_width, composer6)), DimenResolver.dimension(R.dimen.video_short_height, composer6));
                    ComposeSupport.Container(0, composer6, StateFlowFactory.background(ComposeUtils.clipWithCornerDimen(R.dimen.corners_8dp, composer6, modifier2E5), ColorAlpha.withAlpha(0.8f, ColorTokens.SHADOW), AlignmentTokens.RECTANGLE));
                    Modifier modifier2E6 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.skeleton_width_140dp, composer6)), DimenResolver.dimension(R.dimen.skeleton_width_8dp, composer6));
                    Modifier clipped6 = ComposeUtils.clipWithCornerDimen(R.dimen.corners_8dp, composer6, modifier2E6);
                    long j = ColorTokens.SKELETON;
                    ComposeSupport.Container(0, composer6, StateFlowFactory.background(clipped6, j, AlignmentTokens.RECTANGLE));
                    Modifier modifier2E7 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.skeleton_width_80dp, composer6)), DimenResolver.dimension(R.dimen.skeleton_width_8dp, composer6));
                    ComposeSupport.Container(0, composer6, StateFlowFactory.background(ComposeUtils.clipWithCornerDimen(R.dimen.corners_8dp, composer6, modifier2E7), j, AlignmentTokens.RECTANGLE));
                    // Closes the group opened by startReusableNode, so the three boxes above
                    // become children of this column; each startReusableNode needs exactly one
                    // matching end(true).
                    composer6.end(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ColumnContentScope Placeholder2 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer7 = (Composer) composer;
                int intValue12 = ((Integer) flags).intValue();
                if (!composer7.shouldExecute((intValue12 & 129) != 128, intValue12 & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    Modifier modifier2E8 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.video_default_width, composer7)), DimenResolver.dimension(R.dimen.video_default_height, composer7));
                    ComposeSupport.Container(0, composer7, StateFlowFactory.background(ComposeUtils.clipWithCornerDimen(R.dimen.corners_8dp, composer7, modifier2E8), ColorTokens.SKELETON, AlignmentTokens.RECTANGLE));
                }
                return Unit.INSTANCE;
            case 12:
                ColumnContentScope Placeholder3 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer8 = (Composer) composer;
                int intValue13 = ((Integer) flags).intValue();
                if (!composer8.shouldExecute((intValue13 & 129) != 128, intValue13 & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    // Poster-sized box using clipRounded(2, …) instead of a corner dimension,
                    // filled with SHADOW at 0.8 alpha; case 14 repeats it with the product poster
                    // dimensions.
                    Modifier modifier2E9 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.general_promo_editors_poster_width, composer8)), DimenResolver.dimension(R.dimen.general_promo_editors_poster_height, composer8));
                    ComposeSupport.Container(0, composer8, StateFlowFactory.background(ShapeModifiers.clipRounded(2, modifier2E9), ColorAlpha.withAlpha(0.8f, ColorTokens.SHADOW), AlignmentTokens.RECTANGLE));
                }
                return Unit.INSTANCE;
            case 13:
                ColumnContentScope Placeholder4 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer9 = (Composer) composer;
                int intValue14 = ((Integer) flags).intValue();
                if (!composer9.shouldExecute((intValue14 & 129) != 128, intValue14 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    // Cases 13, 15, 16 and 17 only forward to another placeholder composable with
                    // zero flags; 16 and 17 are identical.
                    ComposeHelpersKt.EpisodesItemPlaceholder(0, composer9);
                }
                return Unit.INSTANCE;
            case 14:
                ColumnContentScope Placeholder5 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer10 = (Composer) composer;
                int intValue15 = ((Integer) flags).intValue();
                if (!composer10.shouldExecute((intValue15 & 129) != 128, intValue15 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    Modifier modifier2E10 = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.general_promo_product_poster_width, composer10)), DimenResolver.dimension(R.dimen.general_promo_product_poster_height, composer10));
                    ComposeSupport.Container(0, composer10, StateFlowFactory.background(ShapeModifiers.clipRounded(2, modifier2E10), ColorAlpha.withAlpha(0.8f, ColorTokens.SHADOW), AlignmentTokens.RECTANGLE));
                }
                return Unit.INSTANCE;
            case 15:
                ColumnContentScope Placeholder6 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer PromoScreenFragment = (Composer) composer;
                int intValue16 = ((Integer) flags).intValue();
                if (!PromoScreenFragment.shouldExecute((intValue16 & 129) != 128, intValue16 & 1)) {
                    PromoScreenFragment.skipToGroupEnd();
                } else {
                    PromoScreenComposables.drawSeasonPlaceholder(0, PromoScreenFragment);
                }
                return Unit.INSTANCE;
            case 16:
                ColumnContentScope ShowcasePromoSubjectsList = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer ShowcasePromoSubjectsList2 = (Composer) composer;
                int intValue17 = ((Integer) flags).intValue();
                if (!ShowcasePromoSubjectsList2.shouldExecute((intValue17 & 129) != 128, intValue17 & 1)) {
                    ShowcasePromoSubjectsList2.skipToGroupEnd();
                } else {
                    PromoSubjectPlaceholders.PromoSubjectItemPlaceholder(0, ShowcasePromoSubjectsList2);
                }
                return Unit.INSTANCE;
            case 17:
                ColumnContentScope ShowcasePromoSubjectsList3 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer ShowcasePromoSubjectsList4 = (Composer) composer;
                int intValue18 = ((Integer) flags).intValue();
                if (!ShowcasePromoSubjectsList4.shouldExecute((intValue18 & 129) != 128, intValue18 & 1)) {
                    ShowcasePromoSubjectsList4.skipToGroupEnd();
                } else {
                    PromoSubjectPlaceholders.PromoSubjectItemPlaceholder(0, ShowcasePromoSubjectsList4);
                }
                return Unit.INSTANCE;
            case 18:
                ColumnContentScope Placeholder7 = (ColumnContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer11 = (Composer) composer;
                int intValue19 = ((Integer) flags).intValue();
                if (!composer11.shouldExecute((intValue19 & 129) != 128, intValue19 & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    // Outer box is sized from the top-ten item dimensions and measured by a box
                    // policy for BOX_ALIGNMENT; the same alignment and false flag are used again
                    // for the inner box.
                    Modifier itemModifier = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, DimenResolver.dimension(R.dimen.showcase_line_item_top_ten_width, composer11)), DimenResolver.dimension(R.dimen.showcase_line_item_top_ten_height, composer11));
                    BoxAlignment boxAlignment = MultiTypeHelper.BOX_ALIGNMENT;
                    LayoutMeasurePolicy boxNodeMeasurePolicyA = ComposeSupport.stateFor(boxAlignment, false);
                    int hashCode2 = Long.hashCode(composer11.compoundKeyHash);
                    LocalValueMap localMap2 = composer11.currentLocalMap();
                    Modifier modifier3O2 = CloseableUtils.materializeModifier(composer11, itemModifier);
                    UiNodeSupport.COMPANION.getClass();
                    NodeFactory function02 = ComposeUiNode.Companion.getConstructor();
                    composer11.startReusableNode();
                    // Same create-or-reuse step as case 10, opening the outer node that both the
                    // inner box and the shade strip will belong to.
                    if (composer11.inserting) {
                        composer11.createNode(function02);
                    } else {
                        composer11.useNode();
                    }
                    // Setters and the update are kept in locals so the nested inner node below is
                    // configured with the very same objects.
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(boxNodeMeasurePolicyA, setMeasurePolicy, composer11);
                    NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(localMap2, setLocalMap, composer11);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(Integer.valueOf(hashCode2), setKeyHash, composer11);
                    NodeUpdate applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdater.apply(applyKeyHash, composer11);
                    NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(modifier3O2, setModifier, composer11);
                    // Inner box takes 53% of the outer width and 85% of its height, is clipped
                    // with clipRounded(2, …) and placed by INNER_ALIGNMENT through
                    // ChipStyles.align.
                    Modifier innerSize = ShapeModifiers.clipRounded(2, SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, 0.53f), 0.85f));
                    BoxAlignment innerAlignment = MultiTypeHelper.INNER_ALIGNMENT;
                    ChipStyles chipStyles = ChipStyles.INSTANCE;
                    Modifier innerModifier = chipStyles.align(innerSize, innerAlignment);
                    LayoutMeasurePolicy innerMeasurePolicy = ComposeSupport.stateFor(boxAlignment, false);
                    int innerHashCode = Long.hashCode(composer11.compoundKeyHash);
                    LocalValueMap innerLocalMap = composer11.currentLocalMap();
                    Modifier innerMaterialized = CloseableUtils.materializeModifier(composer11, innerModifier);
                    // A second startReusableNode while the outer group is still open makes the
                    // inner node a child of the outer one, created or reused with the same
                    // constructor function02.
                    composer11.startReusableNode();
                    if (composer11.inserting) {
                        composer11.createNode(function02);
                    } else {
                        composer11.useNode();
                    }
                    NodeUpdater.set(innerMeasurePolicy, setMeasurePolicy, composer11);
                    NodeUpdater.set(innerLocalMap, setLocalMap, composer11);
                    // Key hash and deactivation assertion for the inner node go through
                    // ComposeUtils.setCompositeKeyHash, which receives both the setter and the
                    // update, in place of two NodeUpdater calls.
                    ComposeUtils.setCompositeKeyHash(innerHashCode, composer11, setKeyHash, composer11, applyKeyHash);
                    NodeUpdater.set(innerMaterialized, setModifier, composer11);
                    long transparent = ColorTokens.TRANSPARENT;
                    // Inner content is a colour background built from TRANSPARENT and ACCENT, then
                    // a gradient from SHADOW to TRANSPARENT, each filling the inner box and both
                    // called with flags 384.
                    ColorBackgroundKt.ColorBackground(transparent, ColorTokens.ACCENT, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer11, 384);
                    long shadow = ColorTokens.SHADOW;
                    GradientBackgroundKt.GradientBackground(shadow, transparent, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer11, 384);
                    // This end(true) closes only the inner node, so the shade container below
                    // becomes its sibling inside the outer box; the final end(true) then closes
                    // the outer node.
                    composer11.end(true);
                    // Shade strip spans the full height and 62% of the outer width, is placed by
                    // SHADE_ALIGNMENT and filled with SHADOW.
                    ComposeSupport.Container(0, composer11, StateFlowFactory.background(chipStyles.align(ShapeModifiers.clipRounded(2, SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), 0.62f)), MultiTypeHelper.SHADE_ALIGNMENT), shadow, AlignmentTokens.RECTANGLE));
                    composer11.end(true);
                }
                return Unit.INSTANCE;
            case 19:
                SliderScope Slider = (SliderScope) receiver;
                float fFloatValue = ((Float) value).floatValue();
                Composer BoostSlider = (Composer) composer;
                int intValue20 = ((Integer) flags).intValue();
                // The float value fills bits 16 and 32 from changedFloat when the caller left them
                // unset; mask 145 checks bits 1, 16 and 128, so flags 128 with an unchanged value
                // give 144 and let the composer skip.
                if ((intValue20 & 48) == 0) {
                    intValue20 |= !BoostSlider.changedFloat(fFloatValue) ? 16 : 32;
                }
                if (!BoostSlider.shouldExecute((intValue20 & 145) != 144, intValue20 & 1)) {
                    BoostSlider.skipToGroupEnd();
                } else {
                    // The value is rounded to two decimals and printed with a trailing ×: 2.0
                    // gives 200 / 100 = 2.0, equal to its int part 2, so "2×"; 1.25 gives int part
                    // 1 and fraction round(25.0) = 25, so "1.25×".
                    float fB = FloatRounding.round(fFloatValue * 100.0f) / 100.0f;
                    int i4 = (int) fB;
                    String str;
                    if (fB == i4) {
                        str = i4 + "×";
                    } else {
                        long frac = FloatRounding.round((fB - i4) * 100.0f);
                        // A fraction under 10 hundredths gets a leading 0, so 5 hundredths prints
                        // as .05 rather than .5; trailing zeros stay, so 1.5 prints as "1.50×".
                        str = i4 + "." + (frac < 10 ? "0" : "") + frac + "×";
                    }
                    // Only the text and the label style are supplied; every other argument is left
                    // at zero, null or false.
                    TextBlock.Text(str, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.labelStyle(ColorPalette.INSTANCE, BoostSlider), BoostSlider, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 20:
                LoadError TabItem = (LoadError) receiver;
                Function0 function03 = (Function0) value;
                Composer composer12 = (Composer) composer;
                int intValue21 = ((Integer) flags).intValue();
                // Same change-bit filling and 147/146 skip test as cases 0 and 1, but for a
                // LoadError receiver that is forwarded to Tagged3.kindTwentySix.TabItem.
                int i5 = (intValue21 & 6) == 0 ? (composer12.changed(TabItem) ? 4 : 2) | intValue21 : intValue21;
                if ((intValue21 & 48) == 0) {
                    i5 |= composer12.changedInstance(function03) ? 32 : 16;
                }
                if (!composer12.shouldExecute((i5 & 147) != 146, i5 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    Tagged3.kindTwentySix.TabItem(TabItem, function03, null, composer12, (i5 & 14) | 24576 | (i5 & 112));
                }
                return Unit.INSTANCE;
            case 21:
                ChipScope ThemedFilterChip = (ChipScope) receiver;
                boolean zBooleanValue = ((Boolean) value).booleanValue();
                Composer ItemLanguage = (Composer) composer;
                int intValue22 = ((Integer) flags).intValue();
                if ((intValue22 & 48) == 0) {
                    // The Boolean selection state fills bits 16 and 32 through changedBoolean; the
                    // skip test uses the same 145/144 masks as case 19.
                    intValue22 |= !ItemLanguage.changedBoolean(zBooleanValue) ? 16 : 32;
                }
                if (!ItemLanguage.shouldExecute((intValue22 & 145) != 144, intValue22 & 1)) {
                    ItemLanguage.skipToGroupEnd();
                } else {
                    // The colour animates toward ACTIVE when selected and INACTIVE otherwise; its
                    // current ColorAlpha value is read during composition and copied into the chip
                    // label style, so the text colour follows the animation.
                    FloatStateSource floatStateSourceB = AnimationFactory.animateColor(zBooleanValue ? ColorTokens.ACTIVE : ColorTokens.INACTIVE, null, ItemLanguage, 384, 10);
                    TextBlock.Text(ComposeSupportKt.stringResource(R.string.common_video_filters_ordering_release_date, ItemLanguage), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyleSupport.copy(TextStyles2.chipLabelStyle(ColorPalette.INSTANCE, ItemLanguage), ((ColorAlpha) floatStateSourceB.getValue()).value, 0L, null, null, 0L, 0, 0L, null, null, 16777214), ItemLanguage, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 22:
                ChipScope ThemedFilterChip2 = (ChipScope) receiver;
                boolean zBooleanValue2 = ((Boolean) value).booleanValue();
                Composer ItemAudioLanguage = (Composer) composer;
                int intValue23 = ((Integer) flags).intValue();
                if ((intValue23 & 48) == 0) {
                    intValue23 |= !ItemAudioLanguage.changedBoolean(zBooleanValue2) ? 16 : 32;
                }
                if (!ItemAudioLanguage.shouldExecute((intValue23 & 145) != 144, intValue23 & 1)) {
                    ItemAudioLanguage.skipToGroupEnd();
                } else {
                    FloatStateSource floatStateSourceB2 = AnimationFactory.animateColor(zBooleanValue2 ? ColorTokens.ACTIVE : ColorTokens.INACTIVE, null, ItemAudioLanguage, 384, 10);
                    // Differs from case 21 only in the string resource, rate ordering instead of
                    // release-date ordering.
                    TextBlock.Text(ComposeSupportKt.stringResource(R.string.common_video_filters_ordering_rate, ItemAudioLanguage), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyleSupport.copy(TextStyles2.chipLabelStyle(ColorPalette.INSTANCE, ItemAudioLanguage), ((ColorAlpha) floatStateSourceB2.getValue()).value, 0L, null, null, 0L, 0, 0L, null, null, 16777214), ItemAudioLanguage, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 23:
                ChipScope ThemedFilterChip3 = (ChipScope) receiver;
                boolean zBooleanValue3 = ((Boolean) value).booleanValue();
                Composer ItemAudioLanguage2 = (Composer) composer;
                int intValue24 = ((Integer) flags).intValue();
                if ((intValue24 & 48) == 0) {
                    intValue24 |= !ItemAudioLanguage2.changedBoolean(zBooleanValue3) ? 16 : 32;
                }
                if (!ItemAudioLanguage2.shouldExecute((intValue24 & 145) != 144, intValue24 & 1)) {
                    ItemAudioLanguage2.skipToGroupEnd();
                } else {
                    FloatStateSource floatStateSourceB3 = AnimationFactory.animateColor(zBooleanValue3 ? ColorTokens.ACTIVE : ColorTokens.INACTIVE, null, ItemAudioLanguage2, 384, 10);
                    // Cases 23 and 24 tint a vector icon, grid and line drawables respectively,
                    // with the same animated colour instead of showing text.
                    VectorPainter vectorPainterJ = ResultUtils.rememberPainter(VectorResources.imageVector(R.drawable.ic_video_switch_grid, 6, ItemAudioLanguage2), ItemAudioLanguage2);
                    long tint = ((ColorAlpha) floatStateSourceB3.getValue()).value;
                    ImageComposables.Image(vectorPainterJ, null, null, null, null, 0.0f, new TintColorFilter(tint, 5), ItemAudioLanguage2, 56, 60);
                }
                return Unit.INSTANCE;
            case 24:
                ChipScope ThemedFilterChip4 = (ChipScope) receiver;
                boolean zBooleanValue4 = ((Boolean) value).booleanValue();
                Composer ItemAudioLanguage3 = (Composer) composer;
                int intValue25 = ((Integer) flags).intValue();
                if ((intValue25 & 48) == 0) {
                    intValue25 |= !ItemAudioLanguage3.changedBoolean(zBooleanValue4) ? 16 : 32;
                }
                if (!ItemAudioLanguage3.shouldExecute((intValue25 & 145) != 144, intValue25 & 1)) {
                    ItemAudioLanguage3.skipToGroupEnd();
                } else {
                    FloatStateSource floatStateSourceB4 = AnimationFactory.animateColor(zBooleanValue4 ? ColorTokens.ACTIVE : ColorTokens.INACTIVE, null, ItemAudioLanguage3, 384, 10);
                    VectorPainter vectorPainterJ2 = ResultUtils.rememberPainter(VectorResources.imageVector(R.drawable.ic_video_switch_line, 6, ItemAudioLanguage3), ItemAudioLanguage3);
                    long tint2 = ((ColorAlpha) floatStateSourceB4.getValue()).value;
                    ImageComposables.Image(vectorPainterJ2, null, null, null, null, 0.0f, new TintColorFilter(tint2, 5), ItemAudioLanguage3, 56, 60);
                }
                return Unit.INSTANCE;
            case 25:
                // The shared lambda1 is read from VideoScreenContentKt before any argument is
                // cast.
                ChipContentLambda audioChipContent = VideoScreenContentKt.lambda1;
                RowContentScope AudioChips = (RowContentScope) receiver;
                ((Integer) value).intValue();
                Composer composer13 = (Composer) composer;
                int intValue26 = ((Integer) flags).intValue();
                // Only the receiver bits are filled in; mask 131 covers bits 1, 2 and 128, so
                // flags 128 with an unchanged receiver give 130 and allow skipping.
                if ((intValue26 & 6) == 0) {
                    intValue26 |= !composer13.changed(AudioChips) ? 2 : 4;
                }
                if (!composer13.shouldExecute((intValue26 & 131) != 130, intValue26 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    // Forwards just the receiver bits (mask 14) to lambda1, dropping everything
                    // else from the flag word.
                    audioChipContent.invoke(AudioChips, composer13, Integer.valueOf(intValue26 & 14));
                }
                return Unit.INSTANCE;
            default:
                // Fallback for every variant outside 0 to 25: not a composable, it casts the four
                // arguments to the launcher's inputs and returns the new ScopeLauncher instead of
                // Unit.
                CoroutineContext parentCoroutineContext = (CoroutineContext) receiver;
                Context context = (Context) value;
                ProviderHolder variableHolder = (ProviderHolder) composer;
                SeverityResolver severityResolver = (SeverityResolver) flags;
                return new ScopeLauncher(parentCoroutineContext, context, variableHolder, severityResolver);
        }
    }
}
