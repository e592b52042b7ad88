/*
 * Animatable float property that reads and writes field l of a FocusRingDrawable. get boxes the
 * current value as a Float. setValue calls invalidateSelf after each write, so the drawable
 * redraws with the new value.
 */
package valvovia;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingProperty extends FloatProperty {
    @Override // android.util.Property
    public final Object get(Object obj) {
        return Float.valueOf(((FocusRingDrawable) obj).l);
    }

    public FocusRingProperty(String name) {
        super(name);
    }

    @Override // android.util.FloatProperty
    public final void setValue(Object obj, float f) {
        FocusRingDrawable focusRingDrawable = (FocusRingDrawable) obj;
        focusRingDrawable.l = f;
        focusRingDrawable.invalidateSelf();
    }
}
