/*
 * Composable body of one action button, run with the current Composer and change flags. When not
 * skipped, it resets the shared constraint scope and creates two constraint references. It then
 * emits a clickable, rounded, fixed-size box holding the icon, whose clicks call onClick, followed
 * by a small text label whose constraints are built from the box's reference. The highlighted flag
 * drives both the icon tint and the label color, and remembered objects keep the constraint and
 * click lambdas stable across recompositions.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Arity 2 given to the base matches the two arguments invoke receives.
 */
public final class ActionButtonContent extends LambdaBase implements Function2<Object, Object, Object> {
    public final MutableValue state;
    public final ConstraintScope scope;
    public final Function0 action;
    public final Function0 onClick;
    public final boolean highlighted;
    public final String label;
    public final int iconRes;

    public ActionButtonContent(MutableValue mutableValue, ConstraintScope constraintScope, Function0 function0, Function0 function02, boolean z, String str, int i) {
        super(2);
        this.state = mutableValue;
        this.scope = constraintScope;
        this.action = function0;
        this.onClick = function02;
        this.highlighted = z;
        this.label = str;
        this.iconRes = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the change flags equal 2 when no input changed; if the composer also
        // allows skipping, the whole group is skipped and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Writes Unit into the shared state each time the body actually runs.
            this.state.setValue(Unit.INSTANCE);
            ConstraintScope constraintScope = this.scope;
            // Reset drops references left from an earlier run, so the two createRef calls below
            // start fresh.
            constraintScope.reset();
            composer.startReplaceGroup(1653677682);
            ConstraintScope refScope = (ConstraintScope) constraintScope.createRefs().scope;
            // The first reference positions the icon box and the second positions the label.
            StateOwner stateOwnerB = refScope.createRef();
            StateOwner stateOwnerB2 = refScope.createRef();
            float padding = DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Builds the box modifier from the 8dp margin padding, the 54dp icon size, the 8dp
            // corner resource, the background token and the default shape.
            Modifier combinable = StateFlowFactory.withBackground(StringBuilderUtils.clipRounded(com.belroro.R.dimen.corners_8dp, composer,
                    SizeModifiers.size(PaddingModifiers.padding(modifierCompanion, padding, 0.0f, 2), DimenResolver.dimensionResource(com.belroro.R.dimen.icon_size_54dp, composer))), ColorTokens.BACKGROUND, AlignmentTokens.DEFAULT_SHAPE);
            // The box's constraint lambda has no inputs, so it is stored once on first composition
            // and read back afterwards.
            Object objN = composer.rememberedValue();
            Object emptyMarker7 = Composer.Companion.getEmpty();
            if (objN == emptyMarker7) {
                objN = MultiFunction.ACTION_1;
                composer.updateRememberedValue(objN);
            }
            Modifier combinableA = ConstraintScope.constrainAs(combinable, stateOwnerB, (Function1) objN);
            Function0 function0 = this.onClick;
            // The click wrapper is rebuilt only when onClick changes or nothing is stored yet;
            // otherwise the remembered one is reused, keeping the modifier stable.
            boolean zG = composer.changed(function0);
            Object objN2 = composer.rememberedValue();
            if (zG || objN2 == emptyMarker7) {
                objN2 = new ClickInvoker(1, function0);
                composer.updateRememberedValue(objN2);
            }
            Modifier combinableK2 = StateFlowFactory.withClick(combinableA, false, 0.0f, (Function0) objN2, composer, 7);
            AlignmentBox alignmentBoxStateFor = ComposeSupport.stateFor(MultiTypeHelper.BOX_ALIGNMENT, false);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap immutableTagMapM = composer.getCompositionLocals();
            Modifier combinableO = CloseableUtils.materialize(composer, combinableK2);
            DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created while the composer is inserting, otherwise the existing
            // node is reused; measure policy, locals, key hash and modifier are then pushed into
            // it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(alignmentBoxStateFor, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(immutableTagMapM, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(iHashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(combinableO, ComposeUiNode.Companion.getSetModifier(), composer);
            // The icon fills 75% of the box in each direction.
            Modifier combinableC = SizeKt.fillMaxSize(modifierCompanion, 0.75f);
            ImagePainter imagePainter = ScreenHelpers.painterResource(this.iconRes, 6, composer);
            boolean highlighted = this.highlighted;
            TintFilter tintFilter;
            // Highlighted icons get a filter built from the icon tint token; null leaves the
            // painter's own colors.
            if (highlighted) {
                long tint = ColorTokens.ICON_TINT;
                tintFilter = new TintFilter(tint, 5);
            } else {
                tintFilter = null;
            }
            AnimationBuilder.image(imagePainter, combinableC, tintFilter, composer, 432, 56);
            // Closes the node opened by startReusableNode, so the icon is the box's only child.
            composer.end(true);
            // The label style takes the default typography and swaps in a 10-unit scaled text
            // size.
            TextStyle textStyleCopy = TextStyle.copy(TextStyles2.fromTypography(ColorPalette.DEFAULT, composer), 0L, TextStyles2.scaledTextSize(10, composer), null, null, 0L, 0, 0L, null, null, 16777213);
            // Label color follows the same highlighted flag as the icon tint.
            long textColor = highlighted ? ColorTokens.ACTIVE : ColorTokens.INACTIVE;
            // The label's constraint lambda captures the box's reference, so it is remembered
            // keyed on that reference and rebuilt when a new one appears.
            boolean zG2 = composer.changed(stateOwnerB);
            Object objN3 = composer.rememberedValue();
            if (zG2 || objN3 == emptyMarker7) {
                objN3 = new SpreadHandler(stateOwnerB, 4);
                composer.updateRememberedValue(objN3);
            }
            Modifier combinableA2 = ConstraintScope.constrainAs(modifierCompanion, stateOwnerB2, (Function1) objN3);
            BorderSpec borderSpec = new BorderSpec(3);
            TextBlock.text(this.label, combinableA2, textColor, 0L, 0L, borderSpec, 0L, 0, false, 0, 0, null, textStyleCopy, composer, 0, 0, 65016);
            // Closes the replace group started before the references were created.
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
