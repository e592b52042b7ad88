package valvovia;

import android.text.style.ClickableSpan;
import android.view.View;
import androidx.compose.ui.text.LinkAnnotation;

public final class ClickableLink extends ClickableSpan {
    public final LinkAnnotation listener;

    public ClickableLink(LinkAnnotation listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View widget) {
        // Only checks that the listener is set; the click itself does nothing.
        this.listener.getClass();
    }
}
