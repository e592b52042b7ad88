/*
 * Walks the leaves of a 32-way trie. stack holds the node path from the root at level 0 down to
 * the current leaf at level depth-1. The low 5 bits of position pick the element inside the leaf,
 * and each higher 5-bit group picks a child one level up. next and previous move position by one
 * and refill only the levels whose index group wrapped around. atEnd marks position == size, where
 * the path stays on the last element.
 */
package valvovia;

public final class PersistentVectorIterator extends IndexedListIterator {
    public Object[] stack;
    public int depth;
    public boolean atEnd;

    public PersistentVectorIterator(Object[] rootBuffer, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;
        this.stack = new Object[depth];
        // Starting at size leaves no element at index, so the path is aligned to index - 1 and
        // atEnd is set.
        boolean z = index == size;
        this.atEnd = z;
        this.stack[0] = rootBuffer;
        alignPath(index - (z ? 1 : 0), 1);
    }

    public final Object currentElement() {
        int idx = position & 0x1f;
        Object o = this.stack[this.depth - 1];
        return ((Object[]) o)[idx];
    }

    // Refills the node path from level startFrom down to the leaf for the given index.
    public final void alignPath(int index, int startFrom) {
        // Example: with depth 3, startFrom 1 and index 70, level 1 takes child (70>>10)&31 = 0 and
        // level 2 takes child (70>>5)&31 = 2, and the leaf slot is 70&31 = 6.
        int shift = (this.depth - startFrom) * 5;
        for (int i = startFrom; i < this.depth; i++) {
            Object[] objArr = this.stack;
            Object o = objArr[i - 1];
            objArr[i] = ((Object[]) o)[(index >> shift) & 31];
            shift -= 5;
        }
    }

    // Re-aligns the levels whose index segments all equal the given boundary value.
    public final void popTrailingLevels(int index) {
        int levels = 0;
        // Counts the trailing 5-bit groups equal to index, and each group counted means one level
        // to refill. Example: position 64 gives levels 5, so with depth 3 only the leaf at level 2
        // is refilled.
        while (((position >> levels) & 31) == index) {
            levels += 5;
        }
        if (levels > 0) {
            alignPath(position, (this.depth - 1) - (levels / 5) + 1);
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        Object element = currentElement();
        position++;
        // When position reaches size, the path is left on the last element, so previous can return
        // it without realigning.
        if (position == size) {
            this.atEnd = true;
            return element;
        }
        // A low group of 0 means the step just crossed into a new leaf or subtree.
        popTrailingLevels(0);
        return element;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        position--;
        // Coming back from the end, the path already points at the last element.
        if (this.atEnd) {
            this.atEnd = false;
            return currentElement();
        }
        // Stepping back across a leaf boundary leaves the low group at 31.
        popTrailingLevels(31);
        return currentElement();
    }
}
