/*
 * Reads and writes a per-view value. At or above minSdkVersion it uses the subclass's API methods;
 * below that level it falls back to a view tag. Subclasses provide the API getter and setter and
 * the comparison that decides whether a write changes anything. setValue calls getValue to compare
 * against the current value before it writes.
 */
package valvovia;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewTagProperty {
    public int tagKey;
    /**
     * Holds the expected Class for the tag fallback, but readShort casts it to ByteBuffer, so only
     * one of the two uses can apply to a given instance.
     */
    public Object data;
    public int sizeLimit;
    public int minSdkVersion;

    /**
     * Only makes sure the shared ViewCache exists, creating it with 8 on first use. Every field
     * stays at its default, so minSdkVersion 0 sends getValue down the API path on every device.
     */
    public ViewTagProperty() {
        if (ViewCache.cache == null) {
            ViewCache.cache = new ViewCache(8);
        }
    }

    public ViewTagProperty(int tagKey, Class data, int sizeLimit, int minSdkVersion) {
        this.tagKey = tagKey;
        this.data = data;
        this.sizeLimit = sizeLimit;
        this.minSdkVersion = minSdkVersion;
    }

    // Reads a short from the buffer held in data at offset minSdkVersion + i; 0 past sizeLimit.
    public int readShort(int i) {
        // For example, with sizeLimit 4 and offset 10, i = 2 reads the short at byte 12, while i =
        // 4 returns 0.
        if (i < this.sizeLimit) {
            return ((ByteBuffer) this.data).getShort(this.minSdkVersion + i);
        }
        return 0;
    }

    public abstract Object getValueApi(View view);

    public Object getValue(View view) {
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            return getValueApi(view);
        }
        // The tag stored under tagKey is returned only if it is an instance of the Class in data.
        // A missing tag, or one of another type, gives null.
        Object data = view.getTag(this.tagKey);
        if (((Class) this.data).isInstance(data)) {
            return data;
        }
        return null;
    }

    public abstract void setValueApi(View view, Object obj);

    public void setValue(View view, Object obj) {
        if (Build.VERSION.SDK_INT >= this.minSdkVersion) {
            setValueApi(view, obj);
            return;
        }
        // Writes only when valuesDiffer reports a change from the current value. An equal value
        // leaves the view untouched.
        if (valuesDiffer(getValue(view), obj)) {
            // An existing delegate is reused and set back on the view. Otherwise a new
            // DelegateHolder is attached before the tag and size limit are written.
            DelegateHolder delegate = ViewCompatHelper.getDelegate(view);
            if (delegate == null) {
                delegate = new DelegateHolder();
            }
            ViewCompatHelper.setDelegate(view, delegate);
            view.setTag(this.tagKey, obj);
            ViewCompatHelper.setSizeLimit(view, this.sizeLimit);
        }
    }

    public abstract boolean valuesDiffer(Object obj, Object obj2);
}
