/*
 * Sends one three-argument invoke call to one of twenty-six numbered branches or to a default
 * branch, chosen by the kind value fixed at construction, so one class can serve as many unrelated
 * callbacks. Most branches take a scope or value, a wo6 composer and an int flag word, and emit UI
 * through Jetpack Compose helpers: error and empty-state screens, loading placeholders, brightness
 * and volume slider overlays, border boxes and captions. The other branches compute a value
 * instead: a spacing dimension, a measure result, a stream target chosen from a Uri, or an
 * animation spec for a change between two hk7 states. Calls share no state beyond the final kind
 * field and the few resource ids read at the top of invoke.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import android.net.Uri;

import androidx.compose.ui.graphics.vector.VectorPainter;

import com.belroro.R;

import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;

/**
 * Composable, layout and stream-target lambdas selected by {@code kind}.
 */
public final class ComposeScreenLambda implements en6 {
    /**
     * Selects the branch in invoke and never changes after construction, so one instance always
     * behaves the same way. Values 0 to 25 have their own branches; every other value, negatives
     * included, reaches the default branch.
     */
    public final int kind;

    /**
     * Stores i without checking its range, so an unknown kind only shows up when invoke runs the
     * default branch and casts arg1 to ValuePairMatcher, which throws ClassCastException if the
     * caller passed anything else.
     */
    public ComposeScreenLambda(int i) {
        kind = i;
    }

    /**
     * Each branch casts the three Object arguments to the types it expects, so a mismatched caller
     * fails with ClassCastException before anything is emitted. The emitting branches follow one
     * pattern: null-check the first argument, maybe fold a change bit for it into the flag word,
     * then call composer.Q with the low bit and a masked test; when Q returns false they call
     * composer.T and build nothing. Every branch returns a value, Unit.INSTANCE when it only
     * emits.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        // Read once per call and shared by every branch that builds padding or size modifiers
        // starting from the empty modifier.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // These are resource ids, not sizes; each use still resolves them through DimenResolver
        // with the composer of the current call.
        int margin16 = R.dimen.margin_padding_16dp;
        int margin24 = R.dimen.margin_padding_24dp;

        switch (kind) {
            case 0:
                o12 boxScope = (o12) arg1;
                wo6 composer = (wo6) arg2;
                int i = (Integer) arg3;
                // Calling getClass on a null reference throws NullPointerException, so a null
                // scope is rejected before the composer is touched.
                boxScope.getClass();
                // The bits masked by 6 are clear when the caller gave no information about
                // boxScope; then g decides whether 4 or 2 is added. Example: i = 1 with g
                // returning true gives 5, with g returning false gives 3. If either bit was
                // already set, i stays as passed.
                if ((i & 6) == 0) {
                    i |= composer.g(boxScope) ? 4 : 2;
                }
                // The second argument is false only when i & 19 equals 18, meaning bits 16 and 2
                // are set and bit 1 is clear. Example: i = 18 or 22 gives false, while i = 19 (19
                // & 19 = 19) or i = 20 (20 & 19 = 16) gives true.
                if (!composer.Q(i & 1, (i & 19) != 18)) {
                    composer.T();
                } else {
                    // The first child is an empty box whose height is whatever maxWidthDp returns
                    // for this composer; it is emitted before the icon and both texts.
                    float m16dp = ComposeHelpersKt.maxWidthDp(composer);
                    Modifier fillMaxWidth = SizeModifiers.height(modifierCompanion, m16dp);
                    ComposeSupportKt.boxLayout(composer, fillMaxWidth);
                    // Only the painter and the modifier from boxScope.b are supplied; the
                    // remaining Icon arguments are null or zero and the trailing ints are passed
                    // as written.
                    AnimationBuilder.Icon(ComposeSerialUtils.painterResource(R.drawable.phone_error_state_base, 0, composer), null, boxScope.b(modifierCompanion, 1.0f, false), null, null, 0.0f, null, composer, 56, 120);
                    String title2 = ComposeSupportKt.stringResource(R.string.united_auth_signin_account_deleted_title, composer);
                    // Unlike kind 1, the title style comes from textStyleForSize rather than
                    // TextStyles2.titleStyle.
                    nxe title1 = ComposeHelpersKt.textStyleForSize(composer);
                    // Only the second float is non-zero, holding the resolved 24dp margin. Every
                    // padding call in this class pairs its single non-zero position with a fixed
                    // int: second with 13, first with 14, third with 11, fourth with 7.
                    Modifier padding1 = PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(margin24, composer), 0.0f, 0.0f, 13);
                    // BorderSpec(3) and the style built above are the only non-default styling
                    // inputs; every title and description below that has a modifier repeats this
                    // argument shape with the trailing 65020.
                    TextBlock.Text(title2, padding1, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, title1, composer, 0, 0, 65020);
                    String desc = ComposeSupportKt.stringResource(R.string.united_auth_signin_account_deleted_desc, composer);
                    nxe desc1 = TextStyles2.bodyStyle(ColorPalette.DEFAULT, composer);
                    // The gap above the description comes from paddingSmallStart, not from a dimen
                    // resource as the title gap does.
                    float smallSpacing = ComposeHelpersKt.paddingSmallStart(composer);
                    Modifier padding2 = PaddingModifiers.padding(modifierCompanion, 0.0f, smallSpacing, 0.0f, 0.0f, 13);
                    TextBlock.Text(desc, padding2, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, desc1, composer, 0, 0, 65020);
                }
                return Unit.INSTANCE;

            // Same layout and drawable as kind 0 with the network-error strings; both styles come
            // from TextStyles2 with one shared ColorPalette.DEFAULT.
            case 1:
                o12 boxScope2 = (o12) arg1;
                wo6 composer2 = (wo6) arg2;
                int i2 = (Integer) arg3;
                boxScope2.getClass();
                if ((i2 & 6) == 0) {
                    i2 |= composer2.g(boxScope2) ? 4 : 2;
                }
                if (!composer2.Q(i2 & 1, (i2 & 19) != 18)) {
                    composer2.T();
                } else {
                    float m12dp2 = ComposeHelpersKt.maxWidthDp(composer2);
                    Modifier fillMaxWidth2 = SizeModifiers.height(modifierCompanion, m12dp2);
                    ComposeSupportKt.boxLayout(composer2, fillMaxWidth2);
                    AnimationBuilder.Icon(ComposeSerialUtils.painterResource(R.drawable.phone_error_state_base, 0, composer2), null, boxScope2.b(modifierCompanion, 1.0f, false), null, null, 0.0f, null, composer2, 56, 120);
                    String title3 = ComposeSupportKt.stringResource(R.string.united_auth_signin_network_error_title, composer2);
                    ColorPalette colorPalette3 = ColorPalette.DEFAULT;
                    nxe title4 = TextStyles2.titleStyle(colorPalette3, composer2);
                    Modifier padding3 = PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(margin24, composer2), 0.0f, 0.0f, 13);
                    TextBlock.Text(title3, padding3, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, title4, composer2, 0, 0, 65020);
                    String desc2 = ComposeSupportKt.stringResource(R.string.united_auth_signin_network_error_desc, composer2);
                    nxe desc4 = TextStyles2.bodyStyle(colorPalette3, composer2);
                    float smallSpacing2 = ComposeHelpersKt.paddingSmallStart(composer2);
                    Modifier padding4 = PaddingModifiers.padding(modifierCompanion, 0.0f, smallSpacing2, 0.0f, 0.0f, 13);
                    TextBlock.Text(desc2, padding4, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, desc4, composer2, 0, 0, 65020);
                }
                return Unit.INSTANCE;

            // No g check runs for the row scope, so the masks are 17 and 16: the condition is
            // false only when bit 16 is set and bit 1 is clear. Example: i = 16 gives false, i =
            // 17 gives true.
            case 2:
                q98 rowScope = (q98) arg1;
                wo6 composer3 = (wo6) arg2;
                int i3 = (Integer) arg3;
                rowScope.getClass();
                if (!composer3.Q(i3 & 1, (i3 & 17) != 16)) {
                    composer3.T();
                } else {
                    LoadPolicy.showIndicator(0, composer3, null);
                }
                return Unit.INSTANCE;

            // The list is only null-checked; neither outcome of Q emits anything, so this kind
            // draws no content for any list, empty or not.
            case 3:
                List list = (List) arg1;
                wo6 composer4 = (wo6) arg2;
                int i4 = (Integer) arg3;
                list.getClass();
                if (!composer4.Q(i4 & 1, (i4 & 17) != 16)) {
                    composer4.T();
                }
                return Unit.INSTANCE;

            case 4:
                BackgroundSpec backgroundSpec = (BackgroundSpec) arg1;
                wo6 composer5 = (wo6) arg2;
                int i5 = (Integer) arg3;
                if ((i5 & 6) == 0) {
                    i5 |= composer5.g(backgroundSpec) ? 4 : 2;
                }
                if (!composer5.Q(i5 & 1, (i5 & 19) != 18)) {
                    composer5.T();
                } else {
                    // Modifiers apply in order: paddedWith with SpacingTokens.MEDIUM, full width,
                    // a height of SpacingTokens.SMALL, then a background painted with the spec's
                    // brush in AlignmentTokens.SHAPE.
                    Modifier shimmerLoadingBox = SizeModifiers.height(SizeKt.fillMaxWidth(PaddingModifiers.paddedWith(modifierCompanion, 0.0f, SpacingTokens.MEDIUM, 1), 1.0f), SpacingTokens.SMALL);
                    ComposeSupport.Container(0, composer5, StateFlowFactory.background(shimmerLoadingBox, backgroundSpec.brush, AlignmentTokens.SHAPE));
                }
                return Unit.INSTANCE;

            case 5:
                // Unboxing a null Float throws NullPointerException before the composer is used;
                // the change bit for the float comes from composer.d instead of g.
                float value1 = ((Float) arg1).floatValue();
                wo6 composer6 = (wo6) arg2;
                int i6 = (Integer) arg3;
                if ((i6 & 6) == 0) {
                    i6 |= composer6.d(value1) ? 4 : 2;
                }
                if (!composer6.Q(i6 & 1, (i6 & 19) != 18)) {
                    composer6.T();
                } else {
                    jw0 alignmentCenterStart = MultiTypeHelper.CENTER_START;
                    Modifier.Companion fillMaxWidthWhole = Modifier.Companion;
                    Modifier fillMaxWidth3 = SizeKt.fillMaxSize(fillMaxWidthWhole, 1.0f);
                    // The gradient lists 40% gray first and the background color second; kind 6
                    // uses the same two colors in reverse order.
                    ColorAlpha[] colors1 = new ColorAlpha[2];
                    long l = ColorAlpha.withAlpha(0.4f, ColorTokens.GRAY);
                    colors1[0] = new ColorAlpha(l);
                    long background1 = ColorTokens.BACKGROUND;
                    colors1[1] = new ColorAlpha(background1);
                    Modifier modifier1 = StateFlowFactory.brushBackground(fillMaxWidth3, MultiTypeHelper.wrapInfiniteEnd(ListUtils.toList(colors1)));
                    // The outer node's measure policy comes from stateFor with CENTER_START and
                    // false; kind 6 passes CENTER_END.
                    AlignmentBox startColumn = ComposeSupport.stateFor(alignmentCenterStart, false);
                    // The key is the int hash of the composer's long T field; Long.hashCode XORs
                    // the high and low 32-bit halves, so a T of 5 gives 5.
                    int compositeKey1 = Long.hashCode(composer6.T);
                    ImmutableTagMap appearance1 = composer6.m();
                    Modifier applier1 = CloseableUtils.materialize(composer6, modifier1);
                    ComposeAppearance.applier.getClass();
                    // Fetched once and reused for the inner node, so both nodes in this branch
                    // come from the same constructor.
                    DefaultValueFactory LAYOUT_NODE_FACTORY1 = ComposeUiNode.Companion.getConstructor();
                    // Each node starts with d0 followed by either l with the constructor, when S
                    // is set, or m0 otherwise. The two q(true) calls that end this branch pair
                    // with the two d0 calls, so adding or removing a node needs a matching change
                    // there.
                    composer6.d0();
                    if (composer6.S) {
                        composer6.l(LAYOUT_NODE_FACTORY1);
                    } else {
                        composer6.m0();
                    }
                    // Setters are applied in a fixed order: measure policy, resolved composition
                    // locals, composite key hash, the EMITTER step, then the materialized
                    // modifier.
                    LayoutNodeSetter2 bounds2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(startColumn, bounds2, composer6);
                    LayoutNodeSetter2 bounds1 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(appearance1, bounds1, composer6);
                    LayoutNodeSetter2 collection2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(compositeKey1, collection2, composer6);
                    MappingFunction2 block1 = ComposeNodeSetters.EMITTER;
                    ComposerOps.emit(block1, composer6);
                    LayoutNodeSetter2 collection1 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(applier1, collection1, composer6);
                    HorizontalAlign alignmentCenterHorizontal = MultiTypeHelper.CENTER_HORIZONTAL;
                    float spacing1 = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer6);
                    // The column spaces its children by the resolved 24dp margin; true and
                    // SpacedAlignmentLambda(4) are passed to ColumnInsets unchanged.
                    ColumnInsets properties1 = new ColumnInsets(spacing1, true, new SpacedAlignmentLambda(4));
                    float resolveDimen6 = DimenResolver.dimensionResource(R.dimen.margin_padding_40dp, composer6);
                    // Only the first float is set, to the 40dp margin; kind 6 sets the third float
                    // instead.
                    Modifier fillMaxWidth4 = PaddingModifiers.padding(modifierCompanion, resolveDimen6, 0.0f, 0.0f, 0.0f, 14);
                    RowPolicy slider1 = BoxPolicyHolder.create(properties1, alignmentCenterHorizontal, composer6, 48);
                    int compositeKey2 = Long.hashCode(composer6.T);
                    ImmutableTagMap appearance2 = composer6.m();
                    Modifier applier2 = CloseableUtils.materialize(composer6, fillMaxWidth4);
                    composer6.d0();
                    if (composer6.S) {
                        composer6.l(LAYOUT_NODE_FACTORY1);
                    } else {
                        composer6.m0();
                    }
                    NodeUpdater.set(slider1, bounds2, composer6);
                    NodeUpdater.set(appearance2, bounds1, composer6);
                    // For the inner node, updateCompositeKey takes the key, the setter and EMITTER
                    // together instead of the separate set and emit calls used for the outer node.
                    StringBuilderUtils.updateCompositeKey(compositeKey2, composer6, collection2, composer6, block1);
                    NodeUpdater.set(applier2, collection1, composer6);
                    float resolveDimen7 = DimenResolver.dimensionResource(R.dimen.margin_padding_6dp, composer6);
                    // The slider gets 43% of the available height and a width equal to the
                    // resolved 6dp margin.
                    Modifier slider2 = SizeModifiers.width(SizeKt.fillMaxHeight(fillMaxWidthWhole, 0.43f), resolveDimen7);
                    // i6 & 14 forwards the bits 2, 4 and 8 that describe value1, so the slider
                    // receives the change information computed for its value. The slider comes
                    // before the brightness icon in the column.
                    SliderControl.Slider(value1, slider2, ColorTokens.SLIDER_TRACK, 0L, 0.0f, composer6, i6 & 14, 24);
                    AnimationBuilder.Icon(ComposeSerialUtils.painterResource(R.drawable.ic_player_brightness, 0, composer6), null, null, null, null, 0.0f, null, composer6, 56, 124);
                    composer6.q(true);
                    composer6.q(true);
                }
                return Unit.INSTANCE;

            // Volume counterpart of kind 5: end alignment, a reversed gradient, padding in the
            // third float, the icon emitted before the slider, and a corner radius passed to the
            // slider.
            case 6:
                float f2 = ((Float) arg1).floatValue();
                wo6 composer7 = (wo6) arg2;
                int i7 = (Integer) arg3;
                if ((i7 & 6) == 0) {
                    i7 |= composer7.d(f2) ? 4 : 2;
                }
                if (!composer7.Q(i7 & 1, (i7 & 19) != 18)) {
                    composer7.T();
                } else {
                    jw0 alignmentCenterEnd2 = MultiTypeHelper.CENTER_END;
                    Modifier.Companion fillMaxWidthWhole2 = Modifier.Companion;
                    Modifier fillMaxWidth5 = SizeKt.fillMaxSize(fillMaxWidthWhole2, 1.0f);
                    ColorAlpha[] colors2 = new ColorAlpha[2];
                    long background2 = ColorTokens.BACKGROUND;
                    colors2[0] = new ColorAlpha(background2);
                    long l2 = ColorAlpha.withAlpha(0.4f, ColorTokens.GRAY);
                    colors2[1] = new ColorAlpha(l2);
                    Modifier modifier2 = StateFlowFactory.brushBackground(fillMaxWidth5, MultiTypeHelper.wrapInfiniteEnd(ListUtils.toList(colors2)));
                    AlignmentBox endColumn2 = ComposeSupport.stateFor(alignmentCenterEnd2, false);
                    int compositeKey3 = Long.hashCode(composer7.T);
                    ImmutableTagMap appearance5 = composer7.m();
                    Modifier applier3 = CloseableUtils.materialize(composer7, modifier2);
                    ComposeAppearance.applier.getClass();
                    DefaultValueFactory LAYOUT_NODE_FACTORY2 = ComposeUiNode.Companion.getConstructor();
                    composer7.d0();
                    if (composer7.S) {
                        composer7.l(LAYOUT_NODE_FACTORY2);
                    } else {
                        composer7.m0();
                    }
                    LayoutNodeSetter2 bounds4 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(endColumn2, bounds4, composer7);
                    LayoutNodeSetter2 bounds3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(appearance5, bounds3, composer7);
                    LayoutNodeSetter2 collection4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(compositeKey3, collection4, composer7);
                    MappingFunction2 block2 = ComposeNodeSetters.EMITTER;
                    ComposerOps.emit(block2, composer7);
                    LayoutNodeSetter2 collection3 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(applier3, collection3, composer7);
                    HorizontalAlign alignmentCenterHorizontal2 = MultiTypeHelper.CENTER_HORIZONTAL;
                    float spacing2 = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer7);
                    ColumnInsets properties2 = new ColumnInsets(spacing2, true, new SpacedAlignmentLambda(4));
                    float resolveDimen8 = DimenResolver.dimensionResource(R.dimen.margin_padding_40dp, composer7);
                    Modifier fillMaxWidth6 = PaddingModifiers.padding(modifierCompanion, 0.0f, 0.0f, resolveDimen8, 0.0f, 11);
                    RowPolicy slider3 = BoxPolicyHolder.create(properties2, alignmentCenterHorizontal2, composer7, 48);
                    int compositeKey4 = Long.hashCode(composer7.T);
                    ImmutableTagMap appearance6 = composer7.m();
                    Modifier applier4 = CloseableUtils.materialize(composer7, fillMaxWidth6);
                    composer7.d0();
                    if (composer7.S) {
                        composer7.l(LAYOUT_NODE_FACTORY2);
                    } else {
                        composer7.m0();
                    }
                    NodeUpdater.set(slider3, bounds4, composer7);
                    NodeUpdater.set(appearance6, bounds3, composer7);
                    StringBuilderUtils.updateCompositeKey(compositeKey4, composer7, collection4, composer7, block2);
                    NodeUpdater.set(applier4, collection3, composer7);
                    AnimationBuilder.Icon(ComposeSerialUtils.painterResource(R.drawable.ic_player_volume, 0, composer7), null, null, null, null, 0.0f, null, composer7, 56, 124);
                    float resolveDimen9 = DimenResolver.dimensionResource(R.dimen.margin_padding_6dp, composer7);
                    Modifier slider4 = SizeModifiers.width(SizeKt.fillMaxHeight(fillMaxWidthWhole2, 0.43f), resolveDimen9);
                    float resolveDimen10 = DimenResolver.dimensionResource(R.dimen.corners_6dp, composer7);
                    // Unlike kind 5, the resolved corners_6dp value is passed as the slider's
                    // fifth argument, and the trailing int is 8 instead of 24.
                    SliderControl.Slider(f2, slider4, ColorTokens.SLIDER_TRACK, 0L, resolveDimen10, composer7, i7 & 14, 8);
                    // These two calls pair with the two d0 calls in this branch, inner node first.
                    composer7.q(true);
                    composer7.q(true);
                }
                return Unit.INSTANCE;

            // Empty watching-history state: the icon, then title and description, with 24dp above
            // the title and 16dp above the description.
            case 7:
                o12 boxScope3 = (o12) arg1;
                wo6 composer8 = (wo6) arg2;
                int i8 = (Integer) arg3;
                boxScope3.getClass();
                if ((i8 & 6) == 0) {
                    i8 |= composer8.g(boxScope3) ? 4 : 2;
                }
                if (!composer8.Q(i8 & 1, (i8 & 19) != 18)) {
                    composer8.T();
                } else {
                    ImageResource painterResource1 = ComposeSerialUtils.painterResource(R.drawable.empty_watching_history, 0, composer8);
                    Modifier align1 = boxScope3.b(modifierCompanion, 1.0f, false);
                    AnimationBuilder.Icon(painterResource1, null, align1, null, null, 0.0f, null, composer8, 56, 120);
                    String title5 = ComposeSupportKt.stringResource(R.string.watching_history_empty_title, composer8);
                    ColorPalette h = ColorPalette.DEFAULT;
                    nxe title6 = TextStyles2.titleStyle(h, composer8);
                    Modifier padding5 = PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(margin24, composer8), 0.0f, 0.0f, 13);
                    TextBlock.Text(title5, padding5, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, title6, composer8, 0, 0, 65020);
                    String desc3 = ComposeSupportKt.stringResource(R.string.watching_history_empty_desc, composer8);
                    nxe desc5 = TextStyles2.bodyStyle(h, composer8);
                    Modifier padding6 = PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(margin16, composer8), 0.0f, 0.0f, 13);
                    TextBlock.Text(desc3, padding6, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, desc5, composer8, 0, 0, 65020);
                }
                return Unit.INSTANCE;

            case 8:
                // Unboxing a null Long throws NullPointerException; the change bit for the long
                // comes from composer.f.
                long duration = ((Long) arg1).longValue();
                wo6 composer9 = (wo6) arg2;
                int i9 = (Integer) arg3;
                if ((i9 & 6) == 0) {
                    i9 |= composer9.f(duration) ? 4 : 2;
                }
                if (!composer9.Q(i9 & 1, (i9 & 19) != 18)) {
                    composer9.T();
                } else {
                    String formatted1 = RequestUtils.formatDuration(duration);
                    ColorPalette body1 = ColorPalette.DEFAULT;
                    nxe en = TextStyles2.captionStyle(body1, composer9);
                    // With no modifier and no BorderSpec, this call ends with 65534, where the
                    // Text calls that pass both end with 65020.
                    TextBlock.Text(formatted1, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, en, composer9, 0, 0, 65534);
                }
                return Unit.INSTANCE;

            // Repeats kind 8 step for step: the same formatDuration call, caption style and Text
            // arguments.
            case 9:
                long duration2 = ((Long) arg1).longValue();
                wo6 composer10 = (wo6) arg2;
                int i10 = (Integer) arg3;
                if ((i10 & 6) == 0) {
                    i10 |= composer10.f(duration2) ? 4 : 2;
                }
                if (!composer10.Q(i10 & 1, (i10 & 19) != 18)) {
                    composer10.T();
                } else {
                    String formatted2 = RequestUtils.formatDuration(duration2);
                    ColorPalette body2 = ColorPalette.DEFAULT;
                    nxe en2 = TextStyles2.captionStyle(body2, composer10);
                    TextBlock.Text(formatted2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, en2, composer10, 0, 0, 65534);
                }
                return Unit.INSTANCE;

            // Trial-error screen: weight 0.6666667 before the content and 1.0 after it, so the
            // space left above is two thirds of the space left below. (i11 & 14) | 48 forwards the
            // scope's change bits and adds 48.
            case 10:
                o12 boxScope4 = (o12) arg1;
                wo6 composer11 = (wo6) arg2;
                int i11 = (Integer) arg3;
                boxScope4.getClass();
                if ((i11 & 6) == 0) {
                    i11 |= composer11.g(boxScope4) ? 4 : 2;
                }
                if (!composer11.Q(i11 & 1, (i11 & 19) != 18)) {
                    composer11.T();
                } else {
                    ComposeHelpersKt.RowWeightItem(boxScope4, 0.6666667f, composer11, (i11 & 14) | 48);
                    float alpha2 = UiUtils2.getContentAlpha(composer11);
                    // The icon width fraction is whatever getContentAlpha returns for this
                    // composer, not a fixed value; adding EmptyMarker7.CONTENT_SCALE goes with the
                    // trailing 24632 and 104.
                    Modifier alpha3 = SizeKt.fillMaxWidth(modifierCompanion, alpha2);
                    ImageResource work1 = ComposeSerialUtils.painterResource(R.drawable.after_sales_error, 0, composer11);
                    AnimationBuilder.Icon(work1, null, alpha3, null, EmptyMarker7.CONTENT_SCALE, 0.0f, null, composer11, 24632, 104);
                    float resolveDimen11 = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer11);
                    Modifier padding7 = PaddingModifiers.padding(modifierCompanion, 0.0f, resolveDimen11, 0.0f, 0.0f, 13);
                    String title7 = ComposeSupportKt.stringResource(R.string.payture_form_dialog_trial_error_title, composer11);
                    ColorPalette candidate1 = ColorPalette.DEFAULT;
                    nxe title8 = TextStyles2.titleStyle(candidate1, composer11);
                    TextBlock.Text(title7, padding7, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, title8, composer11, 0, 0, 65020);
                    // The top spacing is the 16dp margin on tablets and the 24dp margin otherwise;
                    // paddedWith then adds the 16dp margin as its first float with 2.
                    Modifier modifier3 = PaddingModifiers.paddedWith(PaddingModifiers.padding(modifierCompanion, 0.0f,
                            DimenResolver.dimensionResource(((LayoutConfig) composer11.k(DividerRenderer.LocalThemeSettings)).isTablet ? R.dimen.margin_padding_16dp : margin24, composer11), 0.0f, 0.0f, 13),
                            DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer11), 0.0f, 2);
                    String desc6 = ComposeSupportKt.stringResource(R.string.payture_form_dialog_trial_error_description, composer11);
                    nxe it = TextStyles2.bodyStyle(candidate1, composer11);
                    // The description goes through HtmlText with the same BorderSpec(3) and body
                    // style as the plain texts.
                    ComposablesKt.HtmlText(modifier3, desc6, null, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, null, null, it, null, composer11, 0, 0, 784380);
                    ComposeHelpersKt.RowWeightItem(boxScope4, 1.0f, composer11, (i11 & 14) | 48);
                }
                return Unit.INSTANCE;

            // Matches kind 10 except the description: the tablet test is negated, yet it still
            // gives 16dp on tablets and 24dp elsewhere, and the string is prepared per layout.
            case 11:
                o12 boxScope5 = (o12) arg1;
                wo6 composer12 = (wo6) arg2;
                int i12 = (Integer) arg3;
                boxScope5.getClass();
                if ((i12 & 6) == 0) {
                    i12 |= composer12.g(boxScope5) ? 4 : 2;
                }
                if (!composer12.Q(i12 & 1, (i12 & 19) != 18)) {
                    composer12.T();
                } else {
                    ComposeHelpersKt.RowWeightItem(boxScope5, 0.6666667f, composer12, (i12 & 14) | 48);
                    float alpha4 = UiUtils2.getContentAlpha(composer12);
                    Modifier alpha5 = SizeKt.fillMaxWidth(modifierCompanion, alpha4);
                    ImageResource work2 = ComposeSerialUtils.painterResource(R.drawable.after_sales_error, 0, composer12);
                    AnimationBuilder.Icon(work2, null, alpha5, null, EmptyMarker7.CONTENT_SCALE, 0.0f, null, composer12, 24632, 104);
                    float resolveDimen12 = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer12);
                    Modifier padding8 = PaddingModifiers.padding(modifierCompanion, 0.0f, resolveDimen12, 0.0f, 0.0f, 13);
                    String title9 = ComposeSupportKt.stringResource(R.string.payture_form_dialog_trial_error_title, composer12);
                    ColorPalette candidate2 = ColorPalette.DEFAULT;
                    nxe title10 = TextStyles2.titleStyle(candidate2, composer12);
                    TextBlock.Text(title9, padding8, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, title10, composer12, 0, 0, 65020);
                    xh5 localThemeSettings1 = DividerRenderer.LocalThemeSettings;
                    Modifier padding9 = PaddingModifiers.padding(modifierCompanion, 0.0f,
                            DimenResolver.dimensionResource(!((LayoutConfig) composer12.k(localThemeSettings1)).isTablet ? R.dimen.margin_padding_24dp : margin16, composer12), 0.0f, 0.0f, 13);
                    String string1;
                    // On tablets the upgrade-error string goes through c.n with "\n" and "<br>"
                    // before HtmlText; on other layouts it goes unchanged. Each path calls Z with
                    // its own constant and then q(false), so the calls stay paired whichever path
                    // runs.
                    if (((LayoutConfig) composer12.k(localThemeSettings1)).isTablet) {
                        composer12.Z(-640907080);
                        string1 = kotlin.text.c.n(ComposeSupportKt.stringResource(R.string.payture_product_payment_trial_upgrade_error_desc, composer12), "\n", "<br>", false);
                        composer12.q(false);
                    } else {
                        composer12.Z(-640905908);
                        string1 = ComposeSupportKt.stringResource(R.string.payture_product_payment_trial_upgrade_error_desc, composer12);
                        composer12.q(false);
                    }
                    nxe it2 = TextStyles2.bodyStyle(candidate2, composer12);
                    ComposablesKt.HtmlText(padding9, string1, null, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, null, null, it2, null, composer12, 0, 0, 784380);
                    ComposeHelpersKt.RowWeightItem(boxScope5, 1.0f, composer12, (i12 & 14) | 48);
                }
                return Unit.INSTANCE;

            case 12:
                CardModel cardModel = (CardModel) arg1;
                wo6 composer13 = (wo6) arg2;
                int i13 = (Integer) arg3;
                // Null is rejected here, but the later cast to TextCardModel throws
                // ClassCastException for any other CardModel type once the emitting path runs.
                cardModel.getClass();
                if ((i13 & 6) == 0) {
                    // When the caller has set bit 8, i checks the card instead of g; either result
                    // adds 4 or 2 as in the scope branches.
                    i13 |= ((i13 & 8) == 0 ? composer13.g(cardModel) : composer13.i(cardModel)) ? 4 : 2;
                }
                if (!composer13.Q(i13 & 1, (i13 & 19) != 18)) {
                    composer13.T();
                } else {
                    String str4 = ((TextCardModel) cardModel).text;
                    // margin32 holds the resolved 12dp margin, which becomes the fourth float of
                    // the padding, the only non-zero one.
                    float margin32 = DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer13);
                    Modifier padding10 = PaddingModifiers.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, margin32, 7);
                    MotionUtils.PromoSubjectPlaceholder(0, str4, composer13, padding10);
                }
                return Unit.INSTANCE;

            // Rooted-device screen: a vector logo with 16dp above it, then a column node holding
            // an icon, a headline and a description.
            case 13:
                o12 boxScope6 = (o12) arg1;
                wo6 composer14 = (wo6) arg2;
                int i15 = (Integer) arg3;
                boxScope6.getClass();
                if ((i15 & 6) == 0) {
                    i15 |= composer14.g(boxScope6) ? 4 : 2;
                }
                if (!composer14.Q(i15 & 1, (i15 & 19) != 18)) {
                    composer14.T();
                } else {
                    VectorPainter painter = ResultUtils.rememberVectorPainter(ResultKt.vectorResource(R.drawable.ic_obverix_logo, 6, composer14), composer14);
                    float top = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer14);
                    Modifier padding11 = PaddingModifiers.padding(modifierCompanion, 0.0f, top, 0.0f, 0.0f, 13);
                    AnimationBuilder.Icon(painter, null, padding11, null, null, 0.0f, null, composer14, 56, 120);
                    HorizontalBias alignmentCenterVertical1 = MultiTypeHelper.VERTICAL_CENTER;
                    ArrangementHolder arrangementTop2 = AlignmentTokens.ARRANGEMENT;
                    Modifier fillMaxHeight1 = PaddingModifiers.paddedWith(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer14), 1);
                    // The column fills the width inside the vertical 24dp paddedWith and is passed
                    // through o12.c with 1.0f before becoming the node modifier.
                    Modifier modifier4 = o12.c(boxScope6, SizeKt.fillMaxWidth(fillMaxHeight1, 1.0f), 1.0f);
                    ColumnPolicy columnMeasurePolicy2 = BoxLayoutFactory.columnPolicy(arrangementTop2, alignmentCenterVertical1, composer14, 54);
                    int compositeKey6 = Long.hashCode(composer14.T);
                    ImmutableTagMap appearance9 = composer14.m();
                    Modifier applier6 = CloseableUtils.materialize(composer14, modifier4);
                    ComposeAppearance.applier.getClass();
                    DefaultValueFactory LAYOUT_NODE_FACTORY3 = ComposeUiNode.Companion.getConstructor();
                    composer14.d0();
                    if (composer14.S) {
                        composer14.l(LAYOUT_NODE_FACTORY3);
                    } else {
                        composer14.m0();
                    }
                    LayoutNodeSetter2 bounds8 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(columnMeasurePolicy2, bounds8, composer14);
                    LayoutNodeSetter2 bounds7 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(appearance9, bounds7, composer14);
                    LayoutNodeSetter2 collection6 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(compositeKey6, collection6, composer14);
                    MappingFunction2 block6 = ComposeNodeSetters.EMITTER;
                    ComposerOps.emit(block6, composer14);
                    LayoutNodeSetter2 collection5 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(applier6, collection5, composer14);
                    ImageResource work3 = ComposeSerialUtils.painterResource(R.drawable.after_sales_error, 0, composer14);
                    // The icon's modifier is a FloatFlagSpec built from 1.0f and false rather than
                    // a chain started from the empty modifier.
                    FloatFlagSpec visible5 = new FloatFlagSpec(1.0f, false);
                    AnimationBuilder.Icon(work3, null, visible5, null, null, 0.0f, null, composer14, 56, 120);
                    String title11 = ComposeSupportKt.stringResource(R.string.rooted_device_title, composer14);
                    ColorPalette candidatePreferred = ColorPalette.DEFAULT;
                    nxe title12 = TextStyles2.headlineStyle(candidatePreferred, composer14);
                    Modifier padding12 = PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer14), 0.0f, 0.0f, 13);
                    TextBlock.Text(title11, padding12, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, title12, composer14, 0, 0, 65020);
                    String desc8 = ComposeSupportKt.stringResource(R.string.rooted_device_description, composer14);
                    nxe desc9 = TextStyles2.bodyStyle(candidatePreferred, composer14);
                    xh5 localThemeSettings3 = DividerRenderer.LocalThemeSettings;
                    boolean isTablet2 = ((LayoutConfig) composer14.k(localThemeSettings3)).isTablet;
                    boolean isPhone1 = ((LayoutConfig) composer14.k(localThemeSettings3)).isPhone;
                    boolean isLarge1 = ((LayoutConfig) composer14.k(localThemeSettings3)).isLarge;
                    // The first true flag decides the description gap: isTablet gives 16dp, then
                    // isPhone 24dp, then isLarge 12dp, else none. Tablet wins any overlap, so a
                    // config with isTablet and isPhone both true gets 16dp.
                    Modifier fillMaxWidth10 = isTablet2 ? PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer14), 0.0f, 0.0f, 13) : isPhone1 ? PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer14), 0.0f, 0.0f, 13) : isLarge1 ? PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer14), 0.0f, 0.0f, 13) : modifierCompanion;
                    TextBlock.Text(desc8, fillMaxWidth10, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, desc9, composer14, 0, 0, 65020);
                    // The only q(true) here pairs with the single d0 that starts the column node.
                    composer14.q(true);
                }
                return Unit.INSTANCE;

            case 14:
                ka8 columnScope = (ka8) arg1;
                wo6 composer15 = (wo6) arg2;
                int i19 = (Integer) arg3;
                columnScope.getClass();
                // A column scope with no g check, so the 17/16 masks apply as in kind 2.
                if (!composer15.Q(i19 & 1, (i19 & 17) != 16)) {
                    composer15.T();
                } else {
                    PlaceholderColumnKt.PlaceholderColumn(0, composer15);
                }
                return Unit.INSTANCE;

            case 15:
                CardModel cardModel2 = (CardModel) arg1;
                wo6 composer16 = (wo6) arg2;
                int i20 = (Integer) arg3;
                // No getClass check precedes this, but the card is still folded into the flags by
                // g or i as in kind 12.
                if ((i20 & 6) == 0) {
                    i20 |= ((i20 & 8) == 0 ? composer16.g(cardModel2) : composer16.i(cardModel2)) ? 4 : 2;
                }
                if (!composer16.Q(i20 & 1, (i20 & 19) != 18)) {
                    composer16.T();
                } else {
                    // i20 & 14 forwards the card's change bits; every other card argument is null
                    // or zero.
                    ComposeUtilsKt.labeledCardWithDefaults(cardModel2, null, null, 0L, 0L, 0L, 0.0f, composer16, i20 & 14, 254);
                }
                return Unit.INSTANCE;

            case 16:
                SpanRange range = (SpanRange) arg1;
                wo6 composer17 = (wo6) arg2;
                int i21 = (Integer) arg3;
                range.getClass();
                // value is read before the flag check and cast to Number later, so a value that is
                // not a Number throws ClassCastException only on the emitting path.
                Object value = range.value;
                if ((i21 & 6) == 0) {
                    i21 |= composer17.g(range) ? 4 : 2;
                }
                if (!composer17.Q(i21 & 1, (i21 & 19) != 18)) {
                    composer17.T();
                } else {
                    // A positive value formats video_item_season with it, so 3 yields the season
                    // text built from 3. Zero or a negative value emits no text, and the Z with
                    // its own constant and q(false) still run so the pairing holds.
                    if (((Number) value).intValue() > 0) {
                        composer17.Z(1363906199);
                        Object[] formatArgs1 = {value};
                        String formatted3 = ComposeSupportKt.formatStringResource(R.string.video_item_season, formatArgs1, composer17);
                        ColorPalette ccp = ColorPalette.DEFAULT;
                        ColorPalette candidate = ccp;
                        nxe en3 = TextStyles2.bodyStyle(candidate, composer17);
                        TextBlock.Text(formatted3, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, en3, composer17, 0, 0, 65534);
                        composer17.q(false);
                    } else {
                        composer17.Z(1364115697);
                        composer17.q(false);
                    }
                }
                return Unit.INSTANCE;

            case 17:
                ChipScope chipScope1 = (ChipScope) arg1;
                wo6 composer18 = (wo6) arg2;
                int i22 = (Integer) arg3;
                chipScope1.getClass();
                if (!composer18.Q(i22 & 1, (i22 & 17) != 16)) {
                    composer18.T();
                } else {
                    // Draws the same rounded 8dp box with 16% border color as drawOutlinedBox.
                    Modifier modifier5 = StringBuilderUtils.clipToCorners(R.dimen.corners_8dp, composer18, SizeKt.fillMaxSize(modifierCompanion, 1.0f));
                    Modifier drawRoundRectBorder5 = StateFlowFactory.background(modifier5, ColorAlpha.withAlpha(0.16f, ColorTokens.BORDER), AlignmentTokens.SHAPE);
                    ComposeSupport.Container(0, composer18, drawRoundRectBorder5);
                }
                return Unit.INSTANCE;

            case 18:
                // Kinds 18 to 20 delegate to helpers that take the same three arguments and return
                // Unit.INSTANCE.
                return drawBorderedBox(arg1, arg2, arg3);

            case 19:
                return drawOutlinedBox(arg1, arg2, arg3);

            case 20:
                return drawAccentBox(arg1, arg2, arg3);

            case 21:
                ((Integer) arg1).getClass();
                wo6 composer22 = (wo6) arg2;
                ((Integer) arg3).getClass();
                // Both ints are only unboxed, so null throws NullPointerException, and the index
                // has no effect: every call returns the resolved 8dp margin.
                float dimen19 = StringBuilderUtils.dimenInGroup(composer22, 1207857446, R.dimen.margin_padding_8dp, composer22, false);
                return new DimensionUtils(dimen19);

            case 22:
                // Kinds 22 to 25 compute values rather than emitting UI; their results come
                // straight from the helpers.
                return measureInset(arg1, arg2, arg3);

            case 23:
                return itemSpacing(arg1, arg2, arg3);

            case 24:
                return teleportTarget(arg1, arg2, arg3);

            case 25:
                return targetForPath(arg1, arg2, arg3);

            default:
                ValuePairMatcher defaultConfig = (ValuePairMatcher) arg1;
                wo6 composer24 = (wo6) arg2;
                ((Integer) arg3).getClass();
                // Z with its constant and q(false) surround the choice, so the calls stay paired
                // for every pair of states.
                composer24.Z(1849239065);
                // Checks run in order: (Focused, UnfocusedEmpty) gives tween(67, 0, LINEAR, 2);
                // (UnfocusedEmpty, Focused) or (UnfocusedNotEmpty, UnfocusedEmpty) gives
                // PageWindow(83, 67, LINEAR); every other pair, including a state paired with
                // itself, gives snap(7, null).
                Object converter = defaultConfig.matches(hk7.Focused, hk7.UnfocusedEmpty) ? AnimationBuilder.tween(67, 0, EasingType.LINEAR, 2) : (defaultConfig.matches(hk7.UnfocusedEmpty, hk7.Focused) || defaultConfig.matches(hk7.UnfocusedNotEmpty, hk7.UnfocusedEmpty)) ? new PageWindow(83, 67, EasingType.LINEAR) : AnimationBuilder.snap(7, null);
                composer24.q(false);
                return converter;
        }
    }

    /**
     * Builds a box sized by line_size_bold, clipped to rounded corners of corners_6dp, filled to
     * the maximum size, and painted with the border color at 40% alpha; drawAccentBox repeats
     * these steps with the same values.
     */
    private final Object drawBorderedBox(Object arg1, Object arg2, Object arg3) {
        ChipScope moduleModifier = (ChipScope) arg1;
        wo6 composer = (wo6) arg2;
        int i = (Integer) arg3;
        moduleModifier.getClass();
        if (!composer.Q(i & 1, (i & 17) != 16)) {
            composer.T();
        } else {
            float line3_5dp = DimenResolver.dimensionResource(R.dimen.line_size_bold, composer);
            Modifier width = PaddingModifiers.sized(Modifier.Companion, line3_5dp);
            float line4_5dp = DimenResolver.dimensionResource(R.dimen.corners_6dp, composer);
            Modifier clippedEnd = ErrorSupport.clip(width, CornerShapes.roundedCorners(line4_5dp));
            Modifier fillMaxHeight = SizeKt.fillMaxSize(clippedEnd, 1.0f);
            long alpha = ColorAlpha.withAlpha(0.4f, ColorTokens.BORDER);
            Modifier drawBorder = StateFlowFactory.background(fillMaxHeight, alpha, AlignmentTokens.SHAPE);
            ComposeSupport.Container(0, composer, drawBorder);
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the maximum size, clips it to corners_8dp through clipToCorners, and paints the border
     * color at 16% alpha; kind 17 does the same inline.
     */
    private final Object drawOutlinedBox(Object arg1, Object arg2, Object arg3) {
        ChipScope drawDot = (ChipScope) arg1;
        wo6 composer = (wo6) arg2;
        int i = (Integer) arg3;
        drawDot.getClass();
        if (!composer.Q(i & 1, (i & 17) != 16)) {
            composer.T();
        } else {
            Modifier fillMaxHeight = StringBuilderUtils.clipToCorners(R.dimen.corners_8dp, composer, SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            Modifier drawBorder = StateFlowFactory.background(fillMaxHeight, ColorAlpha.withAlpha(0.16f, ColorTokens.BORDER), AlignmentTokens.SHAPE);
            ComposeSupport.Container(0, composer, drawBorder);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same resources, order and alpha as drawBorderedBox, so both kinds draw identical boxes.
     */
    private final Object drawAccentBox(Object arg1, Object arg2, Object arg3) {
        ChipScope drawDot2 = (ChipScope) arg1;
        wo6 composer = (wo6) arg2;
        int i = (Integer) arg3;
        drawDot2.getClass();
        if (!composer.Q(i & 1, (i & 17) != 16)) {
            composer.T();
        } else {
            float line9_5dp = DimenResolver.dimensionResource(R.dimen.line_size_bold, composer);
            Modifier width = PaddingModifiers.sized(Modifier.Companion, line9_5dp);
            float line10_5dp = DimenResolver.dimensionResource(R.dimen.corners_6dp, composer);
            Modifier clippedEnd = ErrorSupport.clip(width, CornerShapes.roundedCorners(line10_5dp));
            Modifier fillMaxHeight = SizeKt.fillMaxSize(clippedEnd, 1.0f);
            long alpha = ColorAlpha.withAlpha(0.4f, ColorTokens.BORDER);
            Modifier drawBorder = StateFlowFactory.background(fillMaxHeight, alpha, AlignmentTokens.SHAPE);
            ComposeSupport.Container(0, composer, drawBorder);
        }
        return Unit.INSTANCE;
    }

    private final Object measureInset(Object arg1, Object arg2, Object arg3) {
        w09 measureScope = (w09) arg1;
        o09 measurable = (o09) arg2;
        RangeBits range = (RangeBits) arg3;
        // p is what O returns for 10.0f; the child is offset by twice p and the reported height
        // shrinks by the same amount. Example: p = 25 gives an inset of 50, so a placeable 300
        // high is reported as 250.
        int roundToPx1 = measureScope.O(10.0f);
        long bounds = range.packed;
        int inset = roundToPx1 * 2;
        ListItemInfo placeable1 = measurable.J(ConstraintsFactory.offset(0, inset, bounds));
        int height = placeable1.height - inset;
        // The reported width is the placeable's own width, and ActionDispatchLambda receives the
        // placeable and p, so placement uses the same p as the measurement.
        return w09.w0(measureScope, placeable1.width, height, new ActionDispatchLambda(placeable1, roundToPx1, 2));
    }

    private final Object itemSpacing(Object arg1, Object arg2, Object arg3) {
        int step = (Integer) arg1;
        wo6 composer = (wo6) arg2;
        ((Integer) arg3).getClass();
        // Z with its constant and the later q(false) bracket the choice. Steps 2, 5 and 8 get the
        // 24dp margin, all others 4dp. Java's remainder keeps the sign, so step -1 gives 0 and the
        // wide spacing, while step -2 gives -1 and the narrow one.
        composer.Z(-1019109590);
        // Every third item gets the wide spacing.
        float value2 = (step + 1) % 3 == 0 ? StringBuilderUtils.dimenInGroup(composer, -111769608, R.dimen.margin_padding_24dp, composer, false) : StringBuilderUtils.dimenInGroup(composer, -111766281, R.dimen.margin_padding_4dp, composer, false);
        composer.q(false);
        return new DimensionUtils(value2);
    }

    /**
     * All three arguments are only null-checked; every non-null input returns
     * StreamTarget.TELEPORT.
     */
    private final Object teleportTarget(Object arg1, Object arg2, Object arg3) {
        Uri uri1 = (Uri) arg1;
        SegmentType segmentType1 = (SegmentType) arg2;
        ResolveContext matched1 = (ResolveContext) arg3;
        uri1.getClass();
        segmentType1.getClass();
        matched1.getClass();
        return StreamTarget.TELEPORT;
    }

    private final Object targetForPath(Object arg1, Object arg2, Object arg3) {
        Uri source = (Uri) arg1;
        SegmentType viewType = (SegmentType) arg2;
        ResolveContext context = (ResolveContext) arg3;
        PathDefaults url = PathDefaults.INSTANCE;
        source.getClass();
        viewType.getClass();
        context.getClass();
        // Uri.getPath can return null, and the null check below then gives TELEPORT.
        String path = source.getPath();
        // substringAfterLast falls back to the whole path when it has no slash. Example:
        // "/live/Init.m3u8" yields "Init.m3u8", which contains "init" ignoring case and gives CDN;
        // "/init/stream" yields "stream" and gives TELEPORT.
        String lastSegment2 = path != null ? StringsKt.substringAfterLast(path, '/', path) : null;
        boolean matchesInit = lastSegment2 != null && StringsKt.contains(lastSegment2, "init", true);
        return matchesInit ? StreamTarget.CDN : StreamTarget.TELEPORT;
    }
}
