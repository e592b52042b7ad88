/*
 * Single item-click listener serving two cases selected by kind, with owner and target cast
 * differently in each. Kind 0 forwards the clicked position to a dialog's click listener and
 * closes the dialog unless it is single-choice; any other kind handles a tap on a
 * MaterialCalendarGridView cell.
 */
package valvovia;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Object owner;
    public final Object target;

    public ItemClickHandler(int i, Object owner, Object target) {
        this.kind = i;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DialogParams params = (DialogParams) owner;
                DialogInterface.OnClickListener listener = params.onClickListener;
                DialogController controller = (DialogController) target;
                listener.onClick(controller.dialog, i);
                // Single-choice dialogs stay open after the listener runs; all other dialogs are
                // dismissed right after it.
                if (!params.singleChoice) {
                    controller.dialog.dismiss();
                }
                return;
            }
            default: {
                MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) target;
                CalendarPager calendarPager = materialCalendarGridView.a();
                // Only positions within firstPosition..lastPosition inclusive go on to the date
                // check; all others return at once.
                if (i >= calendarPager.firstPosition() && i <= calendarPager.lastPosition()) {
                    ListenerHolder holder = ((TaskHost) owner).listener;
                    if (materialCalendarGridView.a().getItem(i) >= ((PickerFragment) holder.fragment).constraints.openAt.timeInMillis) {
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
