package valvovia;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLink extends ClickableSpan {
    public final ActionSource5 listener;

    public ClickableLink(ActionSource5 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View widget) {
        // Only checks that the listener is set; the click itself does nothing.
        this.listener.getClass();
    }
}
