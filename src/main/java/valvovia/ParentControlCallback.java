package valvovia;

import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The onCheckedChange of the parent-control switch rows (ParentControlRow): the switch's requested
 * new position goes to the screen's action handler as the matching action. Variant 0 is the PIN
 * lock switch, any other the on-device sign-in switch.
 */
public final class ParentControlCallback implements Function1 {
    public final Function1 onAction;
    public final int variant;

    public ParentControlCallback(Function1 onAction, int variant) {
        this.onAction = onAction;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object checkedArg) {
        boolean checked = (Boolean) checkedArg;
        if (this.variant == 0) {
            this.onAction.invoke(new SettingsParentControlAction.OnRequestPinStateChange(checked));
        } else {
            this.onAction.invoke(new SettingsParentControlAction.OnBiometricChanged(checked));
        }
        return Unit.INSTANCE;
    }
}
