/*
 * Holds a TextPaint preset to text size 10f, plus a static ThreadLocal that starts empty on every
 * thread.
 */
package valvovia;

import android.text.TextPaint;

public final class TextMeasurer2 {
    public static final ThreadLocal threadLocalBuffer = new ThreadLocal();
    public final TextPaint paint;

    public TextMeasurer2() {
        TextPaint tp = new TextPaint();
        this.paint = tp;
        tp.setTextSize(10f);
    }
}
