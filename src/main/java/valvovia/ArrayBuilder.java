/*
 * Collects non-null objects into a growable array. Each add path calls ensureCapacity first, which
 * may replace elements, and only then writes at size and advances it. When shared is set, the next
 * ensureCapacity copies the array even if it does not need to grow, then clears the flag.
 */
package valvovia;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ArrayBuilder extends ArrayBuilderBase {
    public Object[] elements;
    public boolean shared;
    public int size;

    public ArrayBuilder(int initialCapacity) {
        ArgumentChecks.checkNonNegative(initialCapacity, "initialCapacity");
        this.elements = new Object[initialCapacity];
        this.size = 0;
    }

    public final void add(Object obj) {
        Objects.requireNonNull(obj);
        ensureCapacity(1);
        // Read elements only after ensureCapacity, since that call may have swapped in a new
        // array.
        Object[] objArr = this.elements;
        int index = this.size;
        this.size = index + 1;
        objArr[index] = obj;
    }

    public final void addAll(Object... objArr) {
        int length = objArr.length;
        CloseableUtils.checkElements(length, objArr);
        ensureCapacity(length);
        System.arraycopy(objArr, 0, this.elements, this.size, length);
        this.size += length;
    }

    public final void ensureCapacity(int extra) {
        Object[] objArr = this.elements;
        int newCapacity = ArrayBuilderBase.newCapacity(objArr.length, this.size + extra);
        // Otherwise the current array is reused; how much it grows is left to
        // ArrayBuilderBase.newCapacity, given the current length and the size needed.
        if (newCapacity > objArr.length || this.shared) {
            this.elements = Arrays.copyOf(this.elements, newCapacity);
            this.shared = false;
        }
    }

    public final void addAllIterable(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection<Object> collection = (Collection) iterable;
            ensureCapacity(collection.size());
            // An ArrayBuilderView copies its contents straight into elements starting at size and
            // returns the new size, so no per-element loop runs.
            if (collection instanceof ArrayBuilderView) {
                this.size = ((ArrayBuilderView) collection).copyInto(this.size, this.elements);
                return;
            }
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            addElement(it.next());
        }
    }
}
