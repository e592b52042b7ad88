/*
 * Composable lambda taking the inner field content, the Composer and change flags. invoke emits
 * nested layout nodes: a column, then a clipped box, a bordered row, a weighted text box and a
 * content box. Each node follows the same sequence: start the reusable node, create or reuse it,
 * set the measure policy, locals and key hash, reconcile, then set the modifier. Shape, border
 * colour, focus, label text and label colour are read from the state holders on every composition.
 * The clear action is remembered only once.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import com.belroro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Search field: a bordered row with a placeholder, the field content and a clear icon,
 * followed by a label below it.
 */
public final class SearchBarContent implements SuspendFunction3 {
    /**
     * Its value, cast to Brush2, is the shape used both for clipping the field and for the drawn
     * line. Both therefore follow the same state.
     */
    public final MutableValue contentPaddingState;
    /**
     * Its ColorAlpha value gives the colour of the line drawn inside the field.
     */
    public final ColorState theme;
    public final IconPainter clearIcon;
    public final String text;
    public final String placeholder;
    /**
     * Boolean state. While it is true, the placeholder stays hidden even when the text is blank.
     */
    public final MutableValue focusedState;
    /**
     * Captured by the ClearAction the first time the slot is empty. A different holder passed on a
     * later composition is not seen, because the remembered value has no keys.
     */
    public final MutableValue onClear;
    /**
     * Read on each invocation as the text of the label under the field.
     */
    public final MutableValue label;
    /**
     * Read on each invocation; its ColorAlpha value replaces the colour in the label's text style.
     */
    public final MutableValue labelColor;

    public SearchBarContent(MutableValue mutableValue, ColorState colorState, IconPainter iconPainter, String str, String str2, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5) {
        this.contentPaddingState = mutableValue;
        this.theme = colorState;
        this.clearIcon = iconPainter;
        this.text = str;
        this.placeholder = str2;
        this.focusedState = mutableValue2;
        this.onClear = mutableValue3;
        this.label = mutableValue4;
        this.labelColor = mutableValue5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 content = (Function2) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When bits 6 of changed are zero, the caller has not described the content argument. In
        // that case 4 is added if composer.changedInstance reports a new content instance, and 2
        // if it is the same one. Example: changed 0 with a new lambda gives i = 4.
        int i = (changed & 6) == 0 ? changed | (composer.changedInstance(content) ? 4 : 2) : changed;
        // With i = 18 (content same, plus 16), i & 0x13 equals 18, so the first argument is false
        // and the composer may skip. With i = 4, i & 0x13 is 0, so the body runs.
        if (composer.shouldExecute((i & 0x13) != 18, i & 1)) {
            // Outer column: field row and label
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(AlignmentTokens.TOP, MultiTypeHelper.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            ImmutableTagMap columnLocals = composer.currentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier.Companion columnModifier = CloseableUtils.materialize(composer, modifier);
            ComposeAppearance.DEFAULT_APPEARANCE.getClass();
            // This constructor and the setter objects fetched below are reused for every nested
            // node in this method.
            DefaultValueFactory constructor = ComposeUiNode.Companion.getConstructor();
            // The first composition creates the node while inserting; later compositions reuse the
            // existing node. The setters that follow apply to whichever node this is.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            LayoutNodeSetter2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(columnLocals, setCompositionLocals, composer);
            Integer columnKeyHashValue = columnKeyHash;
            LayoutNodeSetter2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(columnKeyHashValue, setCompositeKeyHash, composer);
            // RECONCILE is applied after the key hash and before the modifier, the same order
            // every later node keeps.
            MappingFunction2 reconcile = ComposeNodeSetters.RECONCILE;
            NodeUpdater.apply(reconcile, composer);
            LayoutNodeSetter2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(columnModifier, setModifier, composer);

            // Clipped box holding the field row
            BoxAlign boxAlign = MultiTypeHelper.CENTER;
            // The field height is fixed to the search_edit_height dimension before the shape clip
            // is applied.
            Modifier.Companion heightModifier = SizeModifiers.height(modifier, DimenResolver.dimensionResource(R.dimen.search_edit_height, composer));
            StateValue shapeState = this.contentPaddingState;
            Modifier.Companion clipped = ClipModifiers.clip(heightModifier, (Brush2) shapeState.getValue());
            AlignmentBox clipBoxPolicy = ComposeSupport.stateFor(boxAlign, false);
            int clipBoxKeyHash = Long.hashCode(composer.compositeKeyHash);
            ImmutableTagMap clipBoxLocals = composer.currentCompositionLocalMap();
            Modifier.Companion clipBoxModifier = CloseableUtils.materialize(composer, clipped);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(clipBoxPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(clipBoxLocals, setCompositionLocals, composer);
            // Performs in one call the key-hash set and RECONCILE step that the column wrote out
            // separately.
            CommonHelpers.setCompositeKeyHash(clipBoxKeyHash, composer, setCompositeKeyHash, composer, reconcile);
            NodeUpdater.set(clipBoxModifier, setModifier, composer);

            // Bordered row: text area and clear icon
            Modifier.Companion border = StateFlowFactory.border(SizeKt.fillMaxSize(CloseableUtils.drawLine(modifier, DimenResolver.dimensionResource(R.dimen.line_size, composer),
                    ((ColorAlpha) this.theme.getValue()).value, (Brush2) shapeState.getValue()), 1.0F), ColorAlpha.withAlpha(0.64F, ColorTokens.OUTLINE_VARIANT), AlignmentTokens.RECTANGLE);
            HorizontalAlign horizontalAlign = MultiTypeHelper.CENTER_HORIZONTALLY;
            RowPolicy rowPolicy = RowLayout.measurePolicy(AlignmentTokens.START, horizontalAlign, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            ImmutableTagMap rowLocals = composer.currentCompositionLocalMap();
            Modifier.Companion rowModifier = CloseableUtils.materialize(composer, border);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(rowLocals, setCompositionLocals, composer);
            CommonHelpers.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, reconcile);
            NodeUpdater.set(rowModifier, setModifier, composer);

            // Inlined weight check; the constant weight always passes
            float weight = 2.0F;
            if (!(2.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            // The text box takes weight 2.0 in the row. The value is capped at Float.MAX_VALUE,
            // which 2.0 never reaches. The spec is combined with margin_padding_16dp and a
            // selectable-group semantics node.
            Modifier.Companion plus = PaddingModifiers.weight(new FloatFlagSpec(2.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2).plus(new SelectableGroupSemanticsNode(horizontalAlign));
            // Both the placeholder and the content box are children of this top-start aligned box.
            AlignmentBox stateFor = ComposeSupport.stateFor(MultiTypeHelper.TOP_START, false);
            int textBoxKeyHash = Long.hashCode(composer.compositeKeyHash);
            ImmutableTagMap textBoxLocals = composer.currentCompositionLocalMap();
            Modifier.Companion textBoxModifier = CloseableUtils.materialize(composer, plus);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(stateFor, setMeasurePolicy, composer);
            NodeUpdater.set(textBoxLocals, setCompositionLocals, composer);
            CommonHelpers.setCompositeKeyHash(textBoxKeyHash, composer, setCompositeKeyHash, composer, reconcile);
            NodeUpdater.set(textBoxModifier, setModifier, composer);

            // Placeholder only while the text is blank and the field is not focused
            if (StringsKt.isBlank(this.text) && !(Boolean) focusedState.getValue()) {
                // Each branch uses its own group key, so the composer can tell the placeholder
                // branch from the empty one when the condition flips. The else branch opens and
                // closes an empty group to keep the group structure balanced.
                composer.startReplaceableGroup(-10388487);
                TextAppearance bodyStyle = TextStyles2.bodyStyle(ColorPalette.DEFAULT, composer);
                long j = ColorTokens.TEXT_PRIMARY;
                // The placeholder uses TEXT_PRIMARY with the body style of the DEFAULT palette.
                TextBlock.Text(this.placeholder, null, j, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-10165566);
                composer.end(false);
            }

            // Centered box that hosts the caller's content lambda.
            AlignmentBox contentBoxPolicy = ComposeSupport.stateFor(boxAlign, false);
            int contentBoxKeyHash = Long.hashCode(composer.compositeKeyHash);
            ImmutableTagMap contentBoxLocals = composer.currentCompositionLocalMap();
            Modifier.Companion contentBoxModifier = CloseableUtils.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(contentBoxPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(contentBoxLocals, setCompositionLocals, composer);
            CommonHelpers.setCompositeKeyHash(contentBoxKeyHash, composer, setCompositeKeyHash, composer, reconcile);
            NodeUpdater.set(contentBoxModifier, setModifier, composer);
            // i & 0xe keeps the bits 2, 4 and 8 and drops bit 1 and everything above. Example: i =
            // 21 forwards 4.
            content.invoke(composer, i & 0xe);
            // Closes the content box, then the text box, in reverse order of how they were
            // started.
            composer.end(true);
            composer.end(true);

            // Clear icon
            Modifier.Companion k = SizeModifiers.size(PaddingModifiers.padding(modifier, 0.0F, 0.0F,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer), 0.0F, 11), DimenResolver.dimensionResource(R.dimen.icon_size_24dp, composer));
            Object rememberedValue = composer.rememberedValue();
            // The ClearAction is built only when the slot is empty, on the first composition. It
            // is then reused on every recomposition, so the click lambda keeps its identity.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ClearAction(onClear, 15);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier.Companion clickable = AlignmentTokens.clickable(k, (Function0) rememberedValue);
            long j2 = ColorTokens.ICON_TINT;
            TintFilter tintFilter = new TintFilter(j2, 5);
            AnimationBuilder.Icon(this.clearIcon, clickable, tintFilter, composer, 48, 56);
            // Closes the bordered row, then the clipped box.
            composer.end(true);
            composer.end(true);

            // Label below the field
            String labelText = (String) this.label.getValue();
            // Copies the small text style with its colour replaced by the current labelColor
            // value.
            TextAppearance labelStyle = TextAppearance.copy$default(TextStyles2.smallStyle(ColorPalette.DEFAULT, composer), ((ColorAlpha) this.labelColor.getValue()).value, 0L, null, null, 0L, 0, 0L, null, null,
                    16777214);
            float topPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, composer);
            // The label's first two padding values are margin_padding_16dp and margin_padding_4dp.
            TextBlock.Text(labelText, PaddingModifiers.padding(modifier, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), topPadding, 0.0F, 0.0F, 12), 0L, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 0, 0, 65532);
            // Closes the outer column opened first, so the label sits below the field inside it.
            composer.end(true);
        } else {
            // Skipping leaves the nodes emitted earlier in place and reads none of the state
            // holders.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
