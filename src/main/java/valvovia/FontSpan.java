/*
 * Wraps one value in a span that sets either font feature settings or a typeface on the text
 * paint. Both paint hooks apply the same change, so measured width and drawn glyphs agree.
 */
package valvovia;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies font feature settings (kind 0) or a typeface (any other kind) when text is measured or drawn.
 */
public final class FontSpan extends MetricAffectingSpan {

    public final Object value;
    public final int kind;

    public FontSpan(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateMeasureState(final TextPaint paint) {
        switch(kind) {
            case 0:
                // The value is cast according to kind, so a value of the wrong type throws
                // ClassCastException only when text is laid out or drawn.
                paint.setFontFeatureSettings((String) value);
                return;
            default:
                paint.setTypeface((Typeface) value);
                return;
        }
    }

    @Override
    public final void updateDrawState(final TextPaint paint) {
        switch(kind) {
            case 0:
                paint.setFontFeatureSettings((String) value);
                return;
            default:
                paint.setTypeface((Typeface) value);
                return;
        }
    }
}
