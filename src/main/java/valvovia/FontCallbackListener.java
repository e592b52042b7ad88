/*
 * Passes typeface callbacks to the TypefaceConsumer held in holder.target and clears its pending
 * flag when it accepts the typeface; nothing happens while suppressed is set.
 */
package valvovia;

import android.graphics.Typeface;

public final class FontCallbackListener extends ComposeScreens4 {
    public final SessionManagerRef holder;
    public final Typeface typeface;
    public boolean suppressed;

    @Override
    public final void onSelectionChanged(int index) {
        if (!this.suppressed) {
            // The cast throws ClassCastException if target is not a TypefaceConsumer.
            TypefaceConsumer tmp = (TypefaceConsumer) this.holder.target;
            if (tmp.acceptTypeface(this.typeface)) {
                tmp.setPending(false);
            }
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean suppressed) {
        if (!this.suppressed) {
            TypefaceConsumer tmp = (TypefaceConsumer) this.holder.target;
            if (tmp.acceptTypeface(typeface)) {
                tmp.setPending(false);
            }
        }
    }

    public FontCallbackListener(SessionManagerRef holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }
}
