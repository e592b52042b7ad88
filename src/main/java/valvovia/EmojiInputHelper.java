/*
 * Keeps a TextView's emoji support in step with an enabled flag by adding or removing an emoji
 * input filter and by wrapping or unwrapping its transformation method. setEnabled stores the flag
 * first, then re-runs both updates, since each one reads isEnabled.
 */
package valvovia;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiInputHelper extends EmojiHelperBase
{
    /**
     * The one filter instance this helper adds; its presence is checked by identity.
     */
    public final EmojiInputFilter emojiFilter;
    public boolean enabled;
    public final TextView textView;
    
    public EmojiInputHelper(final TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }
    
    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
    
    @Override
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        final TextView textView = this.textView;
        textView.setTransformationMethod(this.wrapTransformationMethod(textView.getTransformationMethod()));
        final TextView textView2 = this.textView;
        textView2.setFilters(this.updateFilters(textView2.getFilters()));
    }
    
    @Override
    public final void applyTransformation(final boolean apply) {
        // When apply is false, the view is left untouched.
        if (apply) {
            final TextView textView = this.textView;
            textView.setTransformationMethod(this.wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }
    
    @Override
    public final InputFilter[] updateFilters(final InputFilter[] filters) {
        // Disabled: removes every EmojiInputFilter, including ones this helper did not add. For
        // [A, E, B] with E an emoji filter, position 1 is recorded and [A, B] comes back.
        if (!this.isEnabled()) {
            // Positions of the emoji filters to drop.
            final SparseArray emojiFilters = new SparseArray(1);
            for (int i = 0; i < filters.length; ++i) {
                final InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    emojiFilters.put(i, (Object)inputFilter);
                }
            }
            if (emojiFilters.size() == 0) {
                // The same array is returned when nothing is removed, so callers get no copy.
                return filters;
            }
            final InputFilter[] remaining = new InputFilter[filters.length - emojiFilters.size()];
            int index = 0;
            for (int j = 0; j < filters.length; ++j) {
                if (emojiFilters.indexOfKey(j) < 0) {
                    remaining[index] = filters[j];
                    ++index;
                }
            }
            return remaining;
        }
        else {
            // Enabled: the helper's own filter is appended at the end unless that exact instance
            // is already present, so repeated calls add it once; another EmojiInputFilter instance
            // does not count.
            for (int length = filters.length, k = 0; k < length; ++k) {
                if (filters[k] == this.emojiFilter) {
                    return filters;
                }
            }
            final InputFilter[] extended = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extended, 0, filters.length);
            extended[filters.length] = (InputFilter)this.emojiFilter;
            return extended;
        }
    }
    
    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        if (this.isEnabled()) {
            if (method instanceof EmojiTransformationMethod) {
                return method;
            }
            // Password masking is left unwrapped.
            if (method instanceof PasswordTransformationMethod) {
                return method;
            }
            method = new EmojiTransformationMethod(method);
        }
        else if (method instanceof EmojiTransformationMethod) {
            // Disabling unwraps one level, restoring the method that was wrapped.
            method = ((EmojiTransformationMethod)method).original;
        }
        return method;
    }
}
