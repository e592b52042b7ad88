/*
 * Renders one settings switch row for parental control inside Compose, picking the row by variant:
 * 0 shows the PIN request switch, any other value shows the biometric switch. Each call reads the
 * checked flag from the shared state, wraps onCheckedChange in a remembered ParentControlCallback
 * tagged with the same variant, and hands title, padding modifier and callback to SettingsSwitch.
 * When Compose reports nothing changed, the row body is skipped instead of recomposed.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlState;
import com.belroro.widget.compose.widget.SettingsSwitchKt;

public final class ParentControlRow implements Function2 {
    public final int variant;
    public final SettingsParentControlState state;
    public final Function1 onCheckedChange;

    public ParentControlRow(SettingsParentControlState state, Function1 onCheckedChange, int variant) {
        this.variant = variant;
        this.state = state;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied to locals once so both branches share the same captured values.
        int variant = this.variant;
        Object empty = Composer.Companion.getEmpty();
        Modifier.Companion modifierRoot = Modifier.Companion;
        Function1 onCheckedChange = this.onCheckedChange;
        SettingsParentControlState state = this.state;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The low two bits of changed come from the caller; a value of 2 there lets
                    // the composer skip, otherwise the row is rebuilt.
                    if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                        // Both branches build the same padded modifier from the 16dp and 8dp
                        // dimension resources, so the two rows line up.
                        Modifier modifier = PaddingModifiers.padding(modifierRoot,
                                DimenResources.dimension(com.belroro.R.dimen.margin_padding_16dp, composer),
                                DimenResources.dimension(com.belroro.R.dimen.margin_padding_8dp, composer));
                        String title = StringResources_androidKt.stringResource(com.belroro.R.string.settings_account_parent_control_title, composer, 0);
                        // The switch reflects whether PIN requests are currently on in the shared
                        // state.
                        boolean enabled = state.isRequestPinEnabled();
                        // The callback is cached in the composition slot and rebuilt only when
                        // onCheckedChange changes or the slot is still empty on first composition,
                        // so recomposition does not hand SettingsSwitch a new lambda each time.
                        boolean callbackChanged = composer.changed(onCheckedChange);
                        Object callback = composer.rememberedValue();
                        if (callbackChanged || callback == empty) {
                            // Variant 0 is passed on so the callback can tell the PIN row from the
                            // biometric row.
                            callback = new ParentControlCallback(onCheckedChange, 0);
                            composer.updateRememberedValue(callback);
                        }
                        // Defaults mask 68 (bits 2 and 6): subtitle and onClick keep SettingsSwitch's defaults.
                        SettingsSwitchKt.SettingsSwitch(title, modifier, null, enabled, true, (Function1) callback, null, composer, 24576, 68);
                    } else {
                        // Skipping keeps the previously emitted switch untouched.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any variant other than 0 lands here, so unknown values render the biometric row.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = PaddingModifiers.padding(modifierRoot,
                                DimenResources.dimension(com.belroro.R.dimen.margin_padding_16dp, composer),
                                DimenResources.dimension(com.belroro.R.dimen.margin_padding_8dp, composer));
                        String title = StringResources_androidKt.stringResource(com.belroro.R.string.settings_account_parent_control_biometric, composer, 0);
                        // The biometric row takes its checked value from a separate flag in the
                        // same state object.
                        boolean biometricEnabled = state.isBiometricChecked();
                        boolean callbackChanged = composer.changed(onCheckedChange);
                        Object callback = composer.rememberedValue();
                        if (callbackChanged || callback == empty) {
                            // Variant 1 marks the biometric row's callback.
                            callback = new ParentControlCallback(onCheckedChange, 1);
                            composer.updateRememberedValue(callback);
                        }
                        // Same trailing arguments as the PIN row, so both switches keep identical
                        // defaults.
                        SettingsSwitchKt.SettingsSwitch(title, modifier, null, biometricEnabled, true, (Function1) callback, null, composer, 24576, 68);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
