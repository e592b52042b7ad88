/*
 * Composable body for a promo-product showcase section, called by the Compose runtime with a
 * composer and change flags. It first writes to the state holder. When the model's description is
 * not blank, it draws a gradient box. It then lays out a column with the title, the optional
 * description text, and either a placeholder scrolling list for no items or a list built from the
 * model's items. Each optional branch opens a keyed group with Z and closes it with q, and both
 * paths of every branch do so. The group structure must stay the same on every pass.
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
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;

public final class ComposeSectionContent extends LambdaBase implements Function2<Object, Object, Object> {
    public final Function0 onSelected;
    public final MutableValue stateHolder;
    public final ic2 scope;
    public final ShowcaseLinePromoProduct model;

    public ComposeSectionContent(MutableValue stateHolder, ic2 scope, Function0 onSelected, ShowcaseLinePromoProduct model) {
        super(2);
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.onSelected = onSelected;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        wo6 composer2 = (wo6) composer;
        int flags = ((Number) changed).intValue();
        // When the low two bits of the flags equal 2 and composer2.C() is true, T() skips the
        // whole body and nothing below runs.
        if ((flags & 3) == 2 && composer2.C()) {
            composer2.T();
        } else {
            // Runs on every pass that is not skipped, before any layout is emitted.
            this.stateHolder.setValue(Unit.INSTANCE);
            ic2 modifierScope = this.scope;
            modifierScope.getClass();
            modifierScope.d();
            // Captured before any group below is opened. The early return for an empty item list
            // hands it to v(), in place of the closing calls at the end of the method. It comes
            // from I.v negated while S is set, otherwise from G.i.
            int slotIndex = 0;
            if (composer2.S) {
                slotIndex = -composer2.I.v;
            } else {
                slotIndex = composer2.G.i;
            }
            composer2.Z(756296045);
            StateOwner stateOwner = modifierScope.b();
            ShowcaseLinePromoProduct model = this.model;
            if (!StringsKt.isBlank(model.description)) {
                composer2.Z(756303825);
                // Remember pattern: N() returns the cached slot value. Only when it is the Empty
                // sentinel is the fixed callback stored with j0, so later passes reuse the same
                // object.
                Object cachedValue = composer2.N();
                if (cachedValue == Composer.Companion.getEmpty()) {
                    cachedValue = FunctionSwitch.SPREAD_REPORT_ALL;
                    composer2.j0(cachedValue);
                }
                Function1 boundsCallback = (Function1) cachedValue;
                Modifier base = GeneralUtils.limitTo(2, ic2.a(ModifierCompanion.b, stateOwner, boundsCallback));
                AlignmentBox box = ComposeSupport.stateFor(MultiTypeHelper.TOP_START, false);
                int compositionHash = Long.hashCode(composer2.T);
                ImmutableTagMap tagMap = composer2.m();
                Modifier modifier = CloseableUtils.O(composer2, base);
                DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
                // Node emission: d0 starts the node, l(factory) creates a new one while S is set,
                // and m0 reuses the existing one otherwise. The NodeUpdater calls that follow then
                // apply the measure policy, locals, key hash and modifier.
                composer2.d0();
                if (composer2.S) {
                    composer2.l(factory);
                } else {
                    composer2.m0();
                }
                NodeUpdater.set(box, ComposeUiNode.Companion.getSetMeasurePolicy(), composer2);
                NodeUpdater.set(tagMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2);
                NodeUpdater.set(compositionHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
                NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer2);
                NodeUpdater.set(modifier, ComposeUiNode.Companion.getSetModifier(), composer2);
                Modifier.Companion modifierBase = ModifierCompanion.b;
                // The gradient layer covers 75% of the width and the full height and is aligned to
                // the top end.
                Modifier sized = SizeKt.fillMaxWidth(modifierBase, 0.75f);
                Modifier fillMax = SizeKt.fillMaxHeight(sized, 1.0f);
                String description = model.props.a;
                Modifier gradient = ComposeUtils.rememberGradient(fillMax, description, AnimationBuilder.J(ColorTokens.a, description), ColorTokens.g, composer2, 0);
                jw0 alignment = MultiTypeHelper.TOP_END;
                Modifier gradientModifier = ChipStyles.a.a(gradient, alignment);
                ComposeSupport.a(0, composer2, gradientModifier);
                // Closes the node started by d0 and then the description group, in that order.
                composer2.q(true);
                composer2.q(false);
            } else {
                // The blank-description path opens and at once closes a group under its own key,
                // so the composer still sees a group at this point.
                composer2.Z(757380145);
                composer2.q(false);
            }
            Modifier.Companion modifierBase = ModifierCompanion.b;
            float columnPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_20dp, composer2);
            Modifier columnModifier = PaddingModifiers.V(modifierBase, 0.0f, 0.0f, 0.0f, columnPadding, 7);
            n12 measurePolicy = BoxLayoutFactory.a(AlignmentTokens.c, MultiTypeHelper.VERTICAL_TOP, composer2, 0);
            int compositionHash = Long.hashCode(composer2.T);
            ImmutableTagMap tagMap = composer2.m();
            Modifier modifier = CloseableUtils.O(composer2, columnModifier);
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            composer2.d0();
            if (composer2.S) {
                composer2.l(factory);
            } else {
                composer2.m0();
            }
            NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer2);
            NodeUpdater.set(tagMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2);
            NodeUpdater.set(compositionHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer2);
            NodeUpdater.set(modifier, ComposeUiNode.Companion.getSetModifier(), composer2);
            composer2.Z(1101110798);
            // Title row with 16dp horizontal padding.
            MotionUtils.SectionLabel(0, model.title, composer2, PaddingModifiers.T(modifierBase, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer2), 0.0f, 2));
            if (!StringsKt.isBlank(model.description)) {
                composer2.Z(1101302625);
                String description = model.description;
                nxe captionStyle = TextStyles2.captionStyle(ColorPalette.a, composer2);
                long linkColor = ColorTokens.c;
                // Copies the caption style with only its color replaced by ColorTokens.c.
                nxe textStyle = nxe.a(captionStyle, linkColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                float textPaddingHoriz = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer2);
                float textPaddingTop = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer2);
                Modifier textModifier = PaddingModifiers.T(modifierBase, textPaddingHoriz, 0.0f, 2);
                Modifier paddedText = PaddingModifiers.V(textModifier, 0.0f, textPaddingTop, 0.0f, 0.0f, 13);
                int slotOffset = 0;
                TextBlock.b(
                    description,
                    paddedText,
                    0L,
                    0L,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    3,
                    0,
                    null,
                    textStyle,
                    composer2,
                    slotOffset,
                    3120,
                    55292
                );
                composer2.q(false);
            } else {
                composer2.Z(1101741275);
                composer2.q(false);
            }
            // No items: shows the placeholder list below the text and returns early, using
            // v(slotIndex) rather than the closing calls at the end of the method.
            if (model.items.isEmpty()) {
                composer2.Z(1101788209);
                float topContentPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer2);
                Modifier scrollModifier = PaddingModifiers.V(modifierBase, 0.0f, topContentPadding, 0.0f, 0.0f, 13);
                ComposeHelpers2.ScrollableList(0, composer2, scrollModifier);
                composer2.v(slotIndex);
                return Unit.INSTANCE;
            }
            // Empty group mirroring the one opened in the empty-items branch.
            composer2.Z(1101982331);
            composer2.q(false);
            ContentRepository2 defaults = ImageStyleDefaults.rememberDefaults(0, composer2, 0, 3);
            float horizontalPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer2);
            nea contentPadding = PaddingModifiers.j(2, horizontalPadding, 0.0f);
            float itemGap = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer2);
            DefaultValue mode = new DefaultValue(4);
            ColumnInsets insets = new ColumnInsets(itemGap, true, mode);
            float listTopPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer2);
            Modifier listModifier = PaddingModifiers.V(modifierBase, 0.0f, listTopPadding, 0.0f, 0.0f, 13);
            // The item lambda c4(17, model) is rebuilt only when i(model) reports a changed model
            // or nothing is cached yet. Otherwise the stored instance is reused, so the list does
            // not get a new lambda on each pass.
            boolean itemsChanged = composer2.i(model);
            Object cachedValue = composer2.N();
            if (itemsChanged || cachedValue == Composer.Companion.getEmpty()) {
                cachedValue = new c4(17, model);
                composer2.j0(cachedValue);
            }
            // Draws the items with 16dp horizontal content padding, 8dp between items and 16dp of
            // top padding.
            ErrorSupport.c(listModifier, defaults, contentPadding, insets, null, null, false, null, (Function1) cachedValue, composer2, 0, 488);
            // Closes what this pass opened after the item list; the three flags false, true, false
            // are passed in that order.
            Helpers.writeBooleans(composer2, false, true, false);
        }
        return Unit.INSTANCE;
    }
}
