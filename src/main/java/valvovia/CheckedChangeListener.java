/*
 * Checked-change listener whose type picks the action: type 0 adjusts a DigitParser count and then
 * runs a TaskRunner2, and any other type passes the event to yads.g63.a.
 */
package valvovia;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final Object owner2;
    public final int type;

    public CheckedChangeListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.owner2 = obj2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        Object obj = this.owner2;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                DigitParser digitParser = (DigitParser) obj2;
                TaskRunner2 taskRunner2 = (TaskRunner2) obj;
                // Checking adds 1 and unchecking subtracts 1, so a count of 2 becomes 3 on check
                // or 1 on uncheck.
                digitParser.count = (z ? 1 : -1) + digitParser.count;
                // Runs after the update, so the task sees the new count.
                taskRunner2.invoke();
                return;
            default:
                yads.g63.a((yads.g63) obj2, (yads.aa0) obj, compoundButton, z);
                return;
        }
    }
}
