/*
 * Font callback whose kind decides what is refreshed when a font load ends. Kind 0 targets a Chip,
 * and any other kind targets a SelectionState and its chip drawable. For the SelectionState kind,
 * success and failure do the same refresh, while kind 0 reacts only to success.
 */
package valvovia;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontResultCallback extends ComposeScreens4 {
    public final int kind;
    public final Object target;

    public FontResultCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private void ignore(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Chip chip = (Chip) obj;
                ChipContentDrawable drawable = chip.f;
                // The chip shows the drawable's text when shouldDrawText is set and otherwise
                // reapplies its own current text; it is then laid out and redrawn.
                chip.setText(drawable.shouldDrawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When z is true, nothing is refreshed.
                if (!z) {
                    SelectionState selectionState = (SelectionState) obj;
                    selectionState.invalidated = true;
                    // The drawable read through drawableRef may be gone, and then only the
                    // invalidated flag is set.
                    ChipContentDrawable chipDrawable = (ChipContentDrawable) selectionState.drawableRef.get();
                    if (chipDrawable != null) {
                        chipDrawable.refreshMeasurements();
                        chipDrawable.invalidateSelf();
                    }
                }
                return;
        }
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                SelectionState selectionState = (SelectionState) this.target;
                selectionState.invalidated = true;
                ChipContentDrawable chipDrawable = (ChipContentDrawable) selectionState.drawableRef.get();
                if (chipDrawable != null) {
                    chipDrawable.refreshMeasurements();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
