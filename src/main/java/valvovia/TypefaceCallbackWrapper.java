package valvovia;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Keeps the paint in step with each typeface before forwarding the event.
 */
public final class TypefaceCallbackWrapper extends ComposeScreens4 {
    public final TypefaceCallback callback;
    public final Context context;
    public final TextPaint paint;
    public final ComposeScreens4 delegate;

    public TypefaceCallbackWrapper(TypefaceCallback callback, Context context, TextPaint paint, ComposeScreens4 delegate) {
        this.callback = callback;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onSelectionChanged(int position) {
        this.delegate.onSelectionChanged(position);
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean intermediate) {
        // The paint is updated before the delegate runs, so the delegate sees the new typeface.
        this.callback.updatePaint(this.context, this.paint, typeface);
        this.delegate.applyTypeface(typeface, intermediate);
    }
}
