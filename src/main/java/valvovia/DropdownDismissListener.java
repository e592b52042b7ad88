/*
 * Records a dropdown dismissal on the ExposedDropdownMenu. It sets the dismissed flag, stamps the
 * time with SystemClock.uptimeMillis (which excludes deep sleep) and marks the dropdown closed.
 */
package valvovia;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ExposedDropdownMenu dropdown;

    public DropdownDismissListener(ExposedDropdownMenu exposedDropdownMenu) {
        this.dropdown = exposedDropdownMenu;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        this.dropdown.dismissed = true;
        this.dropdown.dismissTime = SystemClock.uptimeMillis();
        this.dropdown.setDropdownOpen(false);
    }
}
