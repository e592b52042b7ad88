/*
 * Iterates a ViewGroup's children by index, checking the live child count at each step, with
 * remove deleting the last child returned.
 */
package valvovia;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int index;
    final ViewGroup this$0;

    public ViewGroupIterator(ViewGroup viewGroup) {
        this.this$0 = viewGroup;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.this$0.getChildCount();
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 1;
        View childAt = this.this$0.getChildAt(i);
        if (childAt == null) {
            throw new IndexOutOfBoundsException();
        }
        return childAt;
    }

    @Override
    public final void remove() {
        // Stepping back keeps the cursor in place. After next returns child 2, index is 3; remove
        // sets it to 2 and removes child 2, so the old child 3 comes next.
        int i = this.index - 1;
        this.index = i;
        this.this$0.removeViewAt(i);
    }
}
