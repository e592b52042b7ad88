/*
 * Composable body of a profile card that places an avatar box and the profile name in a constraint
 * layout, with the name constrained against the avatar's reference. The avatar shows the profile's
 * image from its URL, or a kid or standard drawable for a default profile; it is clipped, bordered
 * through borderUnless and made clickable with enabled set to the inverse of dimmed. Click and
 * constraint lambdas are cached in composer slots and rebuilt only when their inputs change.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ProfileCardContent extends LambdaBase implements Function2<Object, Object, Object> {
    public final MutableBooleanState readyState;
    public final ConstraintScope source;
    public final Function0 onClick;
    public final float padding;
    public final Profile profile;
    public final float borderWidth;
    public final boolean dimmed;
    public final Function1 onProfileSelected;
    public final String name;
    public final MutableBooleanState borderColor;
    public final MutableBooleanState textColor;

    public ProfileCardContent(MutableBooleanState readyState, ConstraintScope source, Function0 onClick, float padding, Profile profile, float borderWidth, boolean dimmed, Function1 onProfileSelected,
                              String name, MutableBooleanState borderColor, MutableBooleanState textColor) {
        super(2);
        this.readyState = readyState;
        this.source = source;
        this.onClick = onClick;
        this.padding = padding;
        this.profile = profile;
        this.borderWidth = borderWidth;
        this.dimmed = dimmed;
        this.onProfileSelected = onProfileSelected;
        this.name = name;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Low two bits equal to 2, together with getSkipping, let Compose skip the body and keep
        // the output from the previous pass.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            readyState.setValue(Unit.INSTANCE);
            ConstraintScope source = this.source;
            source.reset();
            composer.startReplaceGroup(-1741458278);
            ConstraintScope scope = (ConstraintScope) source.scopeHolder().scope;
            LayoutReference avatarRef = scope.createRef();
            LayoutReference nameRef = scope.createRef();
            Object avatarBlock = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition the slot holds the empty marker, so ConstraintDefaults.AVATAR
            // is stored once and read back on later passes.
            if (avatarBlock == empty) {
                avatarBlock = ConstraintDefaults.AVATAR;
                composer.updateRememberedValue(avatarBlock);
            }
            Function1 avatarConstraints = (Function1) avatarBlock;
            Modifier.Companion modifierRoot = Modifier.Companion;
            // constrainAs ties the avatar to avatarRef, then requiredSize uses padding as the
            // size, and the result is clipped to AVATAR_SHAPE.
            Modifier avatarModifier = ClipModifiers.clip(SizeModifiers.requiredSize(ConstraintScope.constrainAs(modifierRoot, avatarRef, avatarConstraints), padding), ShapeDefaults.AVATAR_SHAPE);
            Profile profile = this.profile;
            Modifier borderedModifier = ComposeHelpers.borderUnless(avatarModifier, profile.isDefault(), ((ColorConstants) borderColor.getValue()).value, borderWidth, composer, 0);
            boolean enabled = !dimmed;
            Function1 onProfileSelected = this.onProfileSelected;
            // A plain | makes both changed checks run on every pass, which keeps each check's slot
            // in step; with || the second check would be skipped whenever the first is true.
            boolean changed = composer.changed(onProfileSelected) | composer.changedInstance(profile);
            Object clickAction = composer.rememberedValue();
            if (changed || clickAction == empty) {
                // The click action is rebuilt only when the callback or the profile changes, so an
                // unchanged card reuses the same lambda instance.
                clickAction = new ProfileSelectAction(onProfileSelected, profile, 1);
                composer.updateRememberedValue(clickAction);
            }
            Modifier clickableModifier = ComponentsHelpers.clickabilityScaleOptions(borderedModifier, enabled, 0.0F, (Function0) clickAction, composer, 6);
            BoxMeasurePolicy measurePolicy = ComposeSupport.stateFor(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap locals = composer.currentLocals();
            Modifier materialized = CloseableUtils.materialize(composer, clickableModifier);
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            // Box node emission: a fresh node is created while inserting, otherwise the existing
            // node is reused, and then the measure policy, locals, key hash and modifier are set
            // on it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            ComposerOps.update(ComposeNodeSetters.UPDATE_HASH, composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // Non-default profiles load their avatar URL into a square image with crop scaling;
            // default profiles show ic_new_kid_profile when isKid and ic_new_profile otherwise.
            if (!profile.isDefault()) {
                composer.startReplaceGroup(1556767313);
                TextUnitFactory.imageFromUrl(profile.getAvatarUrl(), SharedHelpers.aspectRatio(modifierRoot, 1.0F, false), null, EmptyMarker7.CROP, null, null, null, composer, 3120, 116);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1556994264);
                AppThemeKt.AppTheme(PainterResources.painter(profile.isKid() ? com.belroro.R.drawable.ic_new_kid_profile : com.belroro.R.drawable.ic_new_profile, 6,
                        composer), null, null, composer, 48, 124);
                composer.endGroup(false);
            }
            // Closes the avatar box started with startReusableNode, before the name text is
            // emitted.
            composer.endGroup(true);
            TextAppearance style = TextStyles2.smallStyle(ColorPalette.DEFAULT, composer);
            long textColorValue = ((ColorConstants) textColor.getValue()).value;
            boolean refChanged = composer.changed(avatarRef);
            Object nameBlock = composer.rememberedValue();
            // The name's constraint block captures avatarRef, so it is rebuilt whenever that
            // reference changes.
            if (refChanged || nameBlock == empty) {
                nameBlock = new SpreadHandler(avatarRef, 2);
                composer.updateRememberedValue(nameBlock);
            }
            // Only the second padding value is non-zero, taken from the margin_padding_6dp
            // dimension.
            Modifier nameModifier = PaddingModifiers.padding(ConstraintScope.constrainAs(modifierRoot, nameRef, (Function1) nameBlock), 0.0F, DimenResolver.dimension(com.belroro.R.dimen.margin_padding_6dp, composer),
                    0.0F, 0.0F, 13);
            BorderSpec borderSpec = new BorderSpec(3);
            TextBlock.text(this.name, nameModifier, textColorValue, 0L, 0L, borderSpec, 0L, 2, false, 2, 0, null, style, composer, 0, 3120, 54776);
            // Closes the replace group opened before the refs were created.
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
