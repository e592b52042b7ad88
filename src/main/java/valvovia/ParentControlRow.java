package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ParentControlRow implements Function2 {
    public final int variant;
    public final ParentControlState state;
    public final Function1 onCheckedChange;

    public ParentControlRow(ParentControlState state, Function1 onCheckedChange, int variant) {
        this.variant = variant;
        this.state = state;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        EmptySentinel empty = ComposerConstants.EMPTY;
        Modifier.Companion modifierRoot = Modifier.Companion;
        Function1 onCheckedChange = this.onCheckedChange;
        ParentControlState state = this.state;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRun(1 & changed, (changed & 3) != 2)) {
                        Modifier modifier = PaddingModifiers.padding(modifierRoot,
                                DimenResources.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, composer),
                                DimenResources.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer));
                        String title = StringResources.stringResource(com.belroro.R.string.settings_account_parent_control_title, composer);
                        boolean enabled = state.enabled;
                        boolean callbackChanged = composer.changed(onCheckedChange);
                        Object callback = composer.rememberedValue();
                        if (callbackChanged || callback == empty) {
                            callback = new ParentControlCallback(onCheckedChange, 0);
                            composer.updateRememberedValue(callback);
                        }
                        SettingsRows.switchRow(title, modifier, null, enabled, true, (Function1) callback, null, composer, 24576, 164);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        Modifier modifier = PaddingModifiers.padding(modifierRoot,
                                DimenResources.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, composer),
                                DimenResources.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer));
                        String title = StringResources.stringResource(com.belroro.R.string.settings_account_parent_control_biometric, composer);
                        boolean biometricEnabled = state.biometricEnabled;
                        boolean callbackChanged = composer.changed(onCheckedChange);
                        Object callback = composer.rememberedValue();
                        if (callbackChanged || callback == empty) {
                            callback = new ParentControlCallback(onCheckedChange, 1);
                            composer.updateRememberedValue(callback);
                        }
                        SettingsRows.switchRow(title, modifier, null, biometricEnabled, true, (Function1) callback, null, composer, 24576, 164);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
