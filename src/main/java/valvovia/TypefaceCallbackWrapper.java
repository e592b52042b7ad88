/*
 * Intercepts font loading results. On success, the TextAppearance first updates the paint's
 * measuring state with the new typeface, and then the delegate is notified. A failure is passed
 * straight to the delegate.
 */
package valvovia;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends TextAppearanceFontCallback {
    public final TextAppearance callback;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;

    public TypefaceCallbackWrapper(TextAppearance callback, Context context, TextPaint paint, TextAppearanceFontCallback delegate) {
        this.callback = callback;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int position) {
        this.delegate.onFontRetrievalFailed(position);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean intermediate) {
        // The paint is updated before the delegate runs, so the delegate already sees the new
        // typeface on it.
        this.callback.updateTextPaintMeasureState(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, intermediate);
    }
}
