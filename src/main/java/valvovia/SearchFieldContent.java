/*
 * Draws a search field: a full-width row whose border shape comes from borderState, then a
 * centered box in which the caller's content lambda is composed. The row shows a hint while the
 * query is blank and the field is unfocused, followed by an optional clickable icon. invoke
 * receives the content lambda, the Composer and the changed flags. It emits two layout nodes in
 * order, the row and then the box, each opened with startReusableNode and closed with
 * endSection(true).
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;
import com.belroro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;

public final class SearchFieldContent implements TriFunction {

    /**
     * Read during each execution to get the border shape.
     */
    public final MutableValue borderState;

    public final String query;

    public final Icon icon;

    public final Function0 onIconClick;

    public final FocusHandle focusHandle;

    public final Function1 onQueryChange;

    /**
     * Holds a Boolean; when it is true the hint stays hidden even if the query is blank.
     */
    public final MutableValue focusState;

    public SearchFieldContent(MutableValue borderState, String query, Icon icon, Function0 onIconClick, FocusHandle focusHandle, Function1 onQueryChange, MutableValue focusState) {
        this.borderState = borderState;
        this.query = query;
        this.icon = icon;
        this.onIconClick = onIconClick;
        this.focusHandle = focusHandle;
        this.onQueryChange = onQueryChange;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 content = (Function2) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        content.getClass();
        // If the bits under mask 6 are unset, the caller gave no change info, so 4 is set when
        // content changed and 2 when it did not. For example, flags 0 with a new content lambda
        // become 4.
        int flags = (changedFlags & 6) == 0 ? changedFlags | (composer.changedInstance(content) ? 4 : 2) : changedFlags;
        // The body runs unless the flags masked by 19 equal 18. With flags 4 the masked value is
        // 0, so it runs; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            float lineSize = ResourceHelpers.dimension(R.dimen.line_size, composer);
            long textColor = ColorTokens.CONTENT;
            // The border color is the content color at 40 percent alpha; the hint text uses the
            // content color itself.
            long borderColor = ColorAlpha.withAlpha(0.4f, textColor);
            Brush2 borderShape = (Brush2) this.borderState.getValue();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier rowModifier = SizeKt.fillMaxWidth(CloseableUtils.border(modifier, lineSize, borderColor, borderShape), 1.0f);
            AlignmentValue centerAlignment = MultiTypeHelper.HORIZONTAL_CENTER;
            BoxPolicy rowPolicy = BoxPolicyHolder.measurePolicy(AlignmentTokens.DEFAULT_ARRANGEMENT, centerAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap locals = composer.currentLocals();
            Modifier rowMaterialized = CloseableUtils.materialize(composer, rowModifier);
            ComposeAppearance.COMPANION.getClass();
            LayoutNodeFactory layoutNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On first composition a new layout node is created; otherwise the existing one at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.update(rowPolicy, setPolicy, composer);
            LayoutNodeSetter2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.update(locals, setLocals, composer);
            Integer keyHashValue = keyHash;
            LayoutNodeSetter2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.update(keyHashValue, setKeyHash, composer);
            MappingFunction2 afterSet = ComposeNodeSetters.afterSet;
            NodeUpdater.apply(afterSet, composer);
            LayoutNodeSetter2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.update(rowMaterialized, setModifier, composer);
            String str = this.query;
            // The hint is shown only while StringsKt.isBlank(query) is true and the field is unfocused.
            if (StringsKt.isBlank(str) && !(Boolean) this.focusState.getValue()) {
                // Each branch opens and closes its own replace group with a distinct key, so the
                // group structure stays stable whichever branch runs.
                composer.startReplaceGroup(-1583129609);
                String hint = ComposeSupportKt.stringResource(R.string.search_edit_text_hint, composer);
                TextAppearance textStyle = TextStyles2.bodyStyle(ColorPalette.DEFAULT, composer);
                float weight = 2.0f;
                // The weight is the constant 2.0, so this check always passes and the clamp below
                // leaves it at 2.0.
                if (!(2.0f > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }
                // The hint takes weight 2.0 in the row, the margin_padding_16dp padding and the
                // row's center alignment.
                TextBlock.draw(hint, PaddingModifiers.paddingAxes(new FloatFlagSpec(2.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                        ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2).then(new TextModifierHolder(centerAlignment)), textColor, 0L, 0L, null, 0L, 0, false,
                        0, 0, null, textStyle, composer, 0, 0, 65528);
                composer.endSection(false);
            } else {
                composer.startReplaceGroup(-1582653232);
                composer.endSection(false);
            }
            Icon icon = this.icon;
            if (icon != null) {
                composer.startReplaceGroup(-1582556233);
                // The icon is padded by margin_padding_12dp in the third padding slot and sized to
                // icon_size_24dp.
                Modifier iconModifier = SizeModifiers.size(PaddingModifiers.paddingSides(modifier, 0.0f, 0.0f,
                        ResourceHelpers.dimension(R.dimen.margin_padding_12dp, composer), 0.0f, 11), ResourceHelpers.dimension(R.dimen.icon_size_24dp, composer));
                // The bitwise OR makes every changed call run and record its input on each pass,
                // which a short-circuit || would not do.
                boolean changed = composer.changed(str) | composer.changed(this.onIconClick) | composer.changedInstance(this.focusHandle) | composer.changed(this.onQueryChange);
                Object action = composer.rememberedValue();
                // The click action is rebuilt only when the query or one of the three callbacks
                // changed, or when nothing is remembered yet; otherwise the same instance is
                // reused.
                if (changed || action == Composer.Companion.getEmpty()) {
                    action = new IconClickAction(str, this.onIconClick, this.focusHandle, this.onQueryChange);
                    composer.updateRememberedValue(action);
                }
                IconRenderer.draw(icon, AlignmentTokens.clickable(iconModifier, (Function0) action), null, composer, 48, 120);
                composer.endSection(false);
            } else {
                composer.startReplaceGroup(-1581025360);
                composer.endSection(false);
            }
            // Closes the row node, so the box that follows is emitted beside it rather than inside
            // it.
            composer.endSection(true);
            // The box centers its children and wraps the plain modifier, reusing the node factory
            // and setters obtained for the row.
            AlignmentBox boxPolicy = ComposeSupport.boxPolicy(MultiTypeHelper.CENTER, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap boxLocals = composer.currentLocals();
            Modifier boxMaterialized = CloseableUtils.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(boxPolicy, setPolicy, composer);
            NodeUpdater.update(boxLocals, setLocals, composer);
            ComposeNodes.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, afterSet);
            NodeUpdater.update(boxMaterialized, setModifier, composer);
            // The content lambda gets only flags & 14, the bits computed for content at the start
            // of invoke.
            content.invoke(composer, flags & 14);
            composer.endSection(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
