/*
 * Collects non-null elements in an ArrayBuilder and freezes them into a FrozenList. With no
 * elements, build returns the shared empty list. With one, it returns a SingletonFrozenList. With
 * more, it passes the buffer to FrozenList.fromArray.
 */
package valvovia;

import java.util.Objects;

public class ImmutableListBuilder extends ArrayBuilder {
    @Override // valvovia.ListBuilderBase
    public ListBuilderBase append(Object obj) {
        return addElement(obj);
    }

    public ImmutableListBuilder(int i) {
        super(i);
    }

    public ImmutableListBuilder addElement(Object obj) {
        // getClass() throws NullPointerException on null, so a null element is rejected before
        // anything is stored.
        obj.getClass();
        add(obj);
        return this;
    }

    public FrozenList build() {
        int i = this.size;
        if (i == 0) {
            int i2 = FrozenList.FLAGS;
            return ArrayFrozenList.EMPTY;
        }
        Object[] objArr = this.elements;
        if (i != 1) {
            FrozenList list = FrozenList.fromArray(i, objArr);
            // Records the frozen list's size and marks the element array as shared with the list
            // that was built from it.
            this.size = list.size();
            this.shared = true;
            return list;
        }
        Object obj = objArr[0];
        Objects.requireNonNull(obj);
        int i3 = FrozenList.FLAGS;
        return new SingletonFrozenList(obj);
    }

    public ImmutableListBuilder addAll(Iterable iterable) {
        // Rejects a null iterable up front, before any element is added.
        iterable.getClass();
        addAllIterable(iterable);
        return this;
    }
}
