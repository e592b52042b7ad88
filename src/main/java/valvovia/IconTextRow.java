/*
 * Draws one row holding an icon, an 8dp spacer and a text label, as a three-argument composable
 * body called with a WeightScope, the Composer and a change mask. When the composer check passes,
 * it emits a reusable layout node centered horizontally, sets its measure policy, locals, key hash
 * and modifier, emits the children inside it and closes the node; otherwise it skips to the end of
 * its group. The label uses the primary color when enabled and that color at 0.8 alpha when not.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import com.belroro.R;

import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;

public final class IconTextRow implements SuspendFunction3 {
    public final int iconRes;
    public final boolean enabled;
    public final String text;

    /**
     * Arguments come in the order text, icon resource, enabled, which differs from the field
     * order.
     */
    public IconTextRow(String str, int i, boolean z) {
        this.iconRes = i;
        this.enabled = z;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WeightScope weightScope = (WeightScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // Throws NullPointerException right away when the scope is null.
        weightScope.getClass();
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear:
        // changed 16 gives 16 & 17 = 16, so false, while changed 17 gives 17, so true. When the
        // call returns false the body is skipped.
        if (composer.shouldSkip(changed & 1, (changed & 0x11) != 16)) {
            HorizontalAlign horizontalAlign = MultiTypeHelper.HORIZONTAL_CENTER;
            BoxPolicy boxPolicy = BoxPolicyHolder.createBoxPolicy(AlignmentTokens.DEFAULT, horizontalAlign, composer, 48);
            int keyHash = Long.hashCode(composer.compositionKey);
            ImmutableTagMap tags = composer.currentLocals();
            Modifier.Companion modifierCompanion = ModifierCompanion.Companion;
            Modifier modifier = CloseableUtils.createModifier(composer, modifierCompanion);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            // row node: created on first composition, reused afterwards
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These setters act on the node just created or reused, so they must stay between the
            // create/use branch and the first child.
            NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(tags, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(modifier, ComposeUiNode.Companion.getSetModifier(), composer);
            Modifier iconModifier = SizeModifiers.size(modifierCompanion, DimenResources.dp(R.dimen.icon_size_18dp, composer));
            IconHost.render(ComposeSerialUtils.painterResource(this.iconRes, 0, composer), iconModifier, 0L, composer, 56, 8);
            SizeKt.Spacer(composer, SizeModifiers.size(modifierCompanion, DimenResources.dp(R.dimen.margin_padding_8dp, composer)));
            TextStyle bodyStyle = TextStyles2.bodyStyle(ColorPalette.DEFAULT, composer);
            long color = this.enabled ? ColorTokens.PRIMARY : ColorAlpha.withAlpha(0.8F, ColorTokens.PRIMARY);
            TextBlock.draw(this.text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
