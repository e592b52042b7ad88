/*
 * Routes a compound button's checked-state change to one of two handlers chosen by type: type 0
 * treats target as a Chip, and any other type treats it as a Function1.
 */
package valvovia;

import android.graphics.Rect;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.yandex.div.internal.widget.SwitchView;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CheckedChangeDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final Object target = this.target;
        // Type 0 forwards the same button and state to the listener held in the chip's j field,
        // and does nothing when that field is null. Every other type hands the function, button
        // and state to SwitchView.b.
        switch (this.type) {
            case 0: {
                final Chip chip = (Chip) target;
                final Rect rect = Chip.x;
                final CompoundButton.OnCheckedChangeListener listener = chip.j;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
            }
            default: {
                SwitchView.b((Function1) target, compoundButton, isChecked);
            }
        }
    }
}
