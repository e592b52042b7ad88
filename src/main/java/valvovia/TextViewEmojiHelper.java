/*
 * Attaches emoji handling to a TextView by delegating each call to an EmojiInputHelper, but only
 * while EmojiSupport reports it is configured; until then transformation methods and input filters
 * pass through unchanged and transformation requests are ignored.
 */
package valvovia;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class TextViewEmojiHelper extends EmojiHelperBase {

    public final EmojiInputHelper helper;

    public TextViewEmojiHelper(final TextView textView) {
        this.helper = new EmojiInputHelper(textView);
    }

    @Override
    public boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public void applyTransformation(boolean z) {
        if (!EmojiSupport.isConfigured()) {
            return;
        }
        this.helper.applyTransformation(z);
    }

    @Override
    public void setEnabled(boolean z) {
        if (!EmojiSupport.isConfigured()) {
            // Before configuration only the flag is stored, bypassing the helper's setEnabled, so
            // isEnabled still reports what was requested.
            this.helper.enabled = z;
        } else {
            this.helper.setEnabled(z);
        }
    }

    @Override
    public TransformationMethod wrapTransformationMethod(final TransformationMethod transformationMethod) {
        if (!EmojiSupport.isConfigured()) {
            return transformationMethod;
        }
        return this.helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public InputFilter[] updateFilters(final InputFilter[] filters) {
        if (!EmojiSupport.isConfigured()) {
            return filters;
        }
        return this.helper.updateFilters(filters);
    }
}
