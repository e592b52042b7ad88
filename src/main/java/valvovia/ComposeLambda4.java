/*
 * Function2 that packs many small Compose bodies and helpers into one class, with the
 * constructor's case index choosing which body invoke runs. Indices 0 to 21 treat the first
 * argument as a Composer and draw UI, 22 to 26 build plain values from the arguments, and 27
 * onward measure a Measurable using the second argument as the size. Any index not listed,
 * including negatives, falls into the max-intrinsic-width branch.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeLambda4 implements Function2 {
    /**
     * Set once at construction, so each instance always runs the same branch.
     */
    public final int caseIndex;

    public ComposeLambda4(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Stays false; it only serves as the fallback in the skip test of cases 0 to 3.
        boolean forceExecute = false;
        switch (caseIndex) {
            // Cases 0 to 6 read the first argument as the Composer and the second as the boxed
            // changed mask; arguments of any other type fail the cast.
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Compose skip check: when the low two bits of the changed mask equal 2 the
                    // inputs are unchanged and the composer may skip the body; bit 0 is passed
                    // along as the second argument.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : forceExecute, 1 & changed)) {
                        // Draws hint text across the full width with the light palette's body
                        // style in the hint color; case 1 differs only in the string resource and
                        // the BorderSpec argument.
                        Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        String stringResource = ComposeSupportKt.stringResource(com.belroro.R.string.settings_help_support_edit_hint, composer);
                        TextStyle2 bodyStyle = TextStyles2.bodyStyle(ColorPalette.LIGHT, composer);
                        TextBlock.render(stringResource, modifier, ColorTokens.hintText, 0L, 0L, new BorderSpec(5), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016);
                    } else {
                        // When skipping, the group must still be closed so the composer's slot
                        // positions stay aligned for later recompositions.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : forceExecute, 1 & changed)) {
                        Modifier modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                        String stringResource = ComposeSupportKt.stringResource(com.belroro.R.string.settings_profile_data_create_hint, composer);
                        TextStyle2 bodyStyle = TextStyles2.bodyStyle(ColorPalette.LIGHT, composer);
                        TextBlock.render(stringResource, modifier, ColorTokens.hintText, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : forceExecute, 1 & changed)) {
                        // Fills all available space with the background color at the default
                        // alpha.
                        Modifier modifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
                        ViewModelScopeExt.ColorBackground(ColorAlpha.defaultAlpha, ColorTokens.background, modifier, composer, 390);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Draws nothing; it only follows the skip protocol, so this lambda works as
                    // empty content.
                    if (!composer.shouldExecute((changed & 3) != 2 ? true : forceExecute, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Cases 4, 5 and 6 are identical: each draws the ic_arrow_back drawable
                    // through IconComposables.icon.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        IconComposables.icon(PainterResources.painterResource(com.belroro.R.drawable.ic_arrow_back, 0, composer), null, 0L, composer, 56, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        IconComposables.icon(PainterResources.painterResource(com.belroro.R.drawable.ic_arrow_back, 0, composer), null, 0L, composer, 56, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        IconComposables.icon(PainterResources.painterResource(com.belroro.R.drawable.ic_arrow_back, 0, composer), null, 0L, composer, 56, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    // Cases 7 to 21 ignore the second argument and call one composable with a flag
                    // value from ResultUtils.updateChangedFlags.
                    UiHelpers2.content(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    ListRenderer.renderItems(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    ListRenderer.renderEmpty(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    // The only one of these calls that passes 7 instead of 1.
                    AppUtils2.renderRows(ResultUtils.updateChangedFlags(7), composer);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    EmptyStateView.showEmptyState(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) obj;
                    SharedComposables.renderMessages(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) obj;
                    SharedComposables.renderAction(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) obj;
                    SharedComposables.renderText(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) obj;
                    SharedComposables.renderName(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) obj;
                    SharedComposables.renderSecondaryAction(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) obj;
                    SharedComposables.renderState(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) obj;
                    SharedComposables.renderTitle(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) obj;
                    SharedComposables.renderCaption(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Composer composer = (Composer) obj;
                    MetadataConverter.renderAppBar(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Composer composer = (Composer) obj;
                    KidsComposables.renderChips(ResultUtils.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 22:
                // Ignores both arguments and returns a new ConstantLong holding 1 on every call.
                return new ConstantLong(1L);
            case 23:
                {
                    Integer[] integers = new Integer[2];
                    // Only the second argument is read; both ends of its action state must be
                    // TransitionHolder instances, or the cast fails.
                    ActionOwner actionOwner = (ActionOwner) obj2;
                    integers[0] = ((TransitionHolder) actionOwner.actionState.start).getIntValue();
                    integers[1] = ((TransitionHolder) actionOwner.actionState.end).getIntValue();
                    // The list always has two entries, start first and end second.
                    return CollectionUtils.listOf(integers);
                }
            case 24:
                {
                    ConsentState consentState = (ConsentState) obj2;
                    // Stores the second argument's two checkbox states under fixed keys; the
                    // values are unboxed, so a null state value throws.
                    BaseBundle bundle = new Bundle();
                    bundle.putBoolean("key_consent_checked", (Boolean) consentState.consentChecked.getValue());
                    bundle.putBoolean("key_privacy_checked", (Boolean) consentState.privacyChecked.getValue());
                    return bundle;
                }
            case 25:
                {
                    ValueHolder valueHolder = (ValueHolder) obj;
                    // Only the first argument is read here; the second is ignored.
                    return valueHolder.value;
                }
            case 26:
                {
                    StateSource stateSource = (StateSource) obj2;
                    // The value is read once at call time, so the returned map holds that snapshot
                    // rather than a live view of the state.
                    Object visible = stateSource.state.visible.getValue();
                    return CapacityUtils.singletonMap(new Pair<>("visible", visible));
                }
            case 27:
                // Cases 27, 28 and default pass the second argument as the size to the matching
                // intrinsic measurement of the first; the int result is boxed to fit Function2.
                return ((Measurable) obj).minIntrinsicHeight((Integer) obj2);
            case 28:
                return ((Measurable) obj).minIntrinsicWidth((Integer) obj2);
            default:
                // Also reached by any index above 28 or below 0, so an unexpected index measures
                // max intrinsic width instead of failing.
                return ((Measurable) obj).maxIntrinsicWidth((Integer) obj2);
        }
    }

    /**
     * The first argument is ignored; only the second becomes the case index.
     */
    public ComposeLambda4(int i, int i2) {
        this.caseIndex = i2;
    }
}
