/*
 * Composable content for a logo screen inside a column scope. It shows a logo image first, then a
 * weighted, centered inner column with an image, a title and a description, then a primary button
 * and a trailing spacer. The three string resource ids and the click callback are fixed at
 * construction. invoke receives the column scope, the Composer and the changed-flags integer, then
 * emits this UI or skips it when the composer allows. It always returns Unit.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.vector.VectorPainter;

import com.belroro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LogoScreenContent implements SuspendFunction3 {
    public final int buttonResId;
    public final Function0 onButtonClick;
    public final int titleResId;
    public final int descriptionResId;

    public LogoScreenContent(int buttonResId, Function0 onButtonClick, int titleResId, int descriptionResId) {
        this.buttonResId = buttonResId;
        this.onButtonClick = onButtonClick;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    @Override // valvovia.SuspendFunction3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnLayoutScope columnScope = (ColumnLayoutScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        columnScope.getClass();
        // When the caller has not said whether the scope changed (the bits in mask 6 are clear),
        // the composer is asked. It merges in 4 if the scope changed or 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(columnScope) ? 4 : 2;
        }
        // The first argument is false only when the flags masked by 19 equal 18, meaning the scope
        // is reported unchanged with bit 0 clear. Flags of 18 give false and flags of 4 give true.
        // The composer then either runs the body or skips it.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            VectorPainter rememberVectorPainter = ResultUtils.rememberVectorPainter(VectorResources.vectorResource(R.drawable.ic_obverix_logo, 6, composer), composer);
            AnimationBuilder.Image(rememberVectorPainter, null, PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13), null, null, 0.0f, null, composer, 56, 120);
            HorizontalBias horizontalBias = MultiTypeHelper.VERTICAL_CENTER;
            ArrangementHolder arrangementHolder = AlignmentTokens.verticalArrangement;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The inner column fills the width, gets 24dp padding, and takes weight 1, so it
            // claims the height left over by the logo and the button.
            Modifier weight = ColumnLayoutScope.weight(columnScope, SizeKt.fillMaxWidth(PaddingModifiers.paddingVertical(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 1), 1.0f), 1.0f);
            ColumnMeasurePolicy measurePolicy = BoxLayoutFactory.create(arrangementHolder, horizontalBias, composer, 54);
            // The compound key hash, the current composition locals and the materialized modifier
            // are read before startNode, because they are set on the node right after it.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materialized = CloseableUtils.materialize(composer, weight);
            ComposeAppearance.companion.getClass();
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            // On first insertion a new layout node is created from the factory; on later
            // compositions the existing node is reused. The setters that follow then apply the
            // measure policy, locals, key hash and modifier to it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            ComposerOps.setFlag(ComposeNodeSetters.initAction, composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // Children emitted from here until endGroup become part of the inner column node.
            AnimationBuilder.Image(ComposeSerialUtils.painterResource(2131230920, 0, composer), null, new FloatFlagSpec(1.0f, false), null, null, 0.0f, null, composer, 56, 120);
            String stringResource = ComposeSupportKt.stringResource(this.titleResId, composer);
            TextStyle2 titleMediumStyle = TextStyles2.titleMediumStyle(ColorPalette.INSTANCE, composer);
            Modifier padding = PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13);
            TextBlock.Text(stringResource, padding, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, titleMediumStyle, composer, 0, 0, 65020);
            String stringResource2 = ComposeSupportKt.stringResource(this.descriptionResId, composer);
            TextStyle2 bodyStyle = TextStyles2.bodyStyle(ColorPalette.INSTANCE, composer);
            Modifier padding2 = PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13);
            TextBlock.Text(stringResource2, padding2, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65020);
            // Closes the inner column's node group, so the button and spacer that follow go back
            // into the outer column.
            composer.endGroup(true);
            String stringResource3 = ComposeSupportKt.stringResource(this.buttonResId, composer);
            // The button's modifier combines 16dp and 24dp paddings from dimension resources and
            // is then given a responsive width.
            Modifier padding3 = PaddingModifiers.padding(PaddingModifiers.paddingVertical(modifierCompanion, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 2), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 7);
            PrimaryButtons.show(stringResource3, this.onButtonClick, ComposeHelpers.responsiveWidthModifier(composer, padding3), false, 0.0f, composer, 0, 24);
            VerticalSpacer.show(0, composer, null);
        } else {
            // Skipping keeps the UI emitted by the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
