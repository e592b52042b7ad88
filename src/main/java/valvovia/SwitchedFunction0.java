/*
 * Wraps a settings help action as a no-argument callback. When invoked, it builds a phone-call or
 * write-email action from the state's phone or email text and passes it to the given handler.
 */
package valvovia;


import com.belroro.compose.settings.help.SettingsHelpScreenAction;
import com.belroro.compose.settings.help.SettingsHelpScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunction0 implements Function0 {
    /**
     * Zero selects the phone action; any other value selects the email action.
     */
    public final int kind;

    public final SettingsHelpScreenState source;

    public final Function1 block;

    public SwitchedFunction0(Function1 function1, SettingsHelpScreenState settingsHelpScreenState, int i) {
        this.kind = i;
        this.block = function1;
        this.source = settingsHelpScreenState;
    }

    @Override
    public final Object invoke() {
        // The phone or email text is read from source each time invoke runs, not captured when the
        // callback is constructed.
        switch (this.kind) {
            case 0:
                SettingsHelpScreenAction.OnCallPhoneClick callPhoneClick = new SettingsHelpScreenAction.OnCallPhoneClick(this.source.getPhone().getText());
                this.block.invoke(callPhoneClick);
                // Returns Unit, as Kotlin expects from a Function0 that has no result.
                return Unit.INSTANCE;
            default:
                SettingsHelpScreenAction.OnWriteEmailClick writeEmailClick = new SettingsHelpScreenAction.OnWriteEmailClick(this.source.getEmail().getText());
                this.block.invoke(writeEmailClick);
                return Unit.INSTANCE;
        }
    }
}
