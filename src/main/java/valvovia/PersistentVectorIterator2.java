/*
 * A mutable list iterator over a VectorBuilder, whose elements sit in a trie under root followed
 * by a tail array. A TrieNodeIterator walks the trie part, the tail is indexed directly, and index
 * counts position across both. Every operation first compares the builder's mod count with
 * expectedModCount. add, remove and set update the builder, refresh expectedModCount and reset the
 * trie iterator. The iterator therefore survives its own changes, while any other change to the
 * builder is reported as concurrent modification.
 */
package valvovia;

public final class PersistentVectorIterator2 extends IndexedListIterator {
    public final VectorBuilder builder;
    /**
     * Null when the builder has no root, in which case every element lives in the tail.
     */
    public TrieNodeIterator trieIterator;
    public int expectedModCount;
    /**
     * The index last returned by next or previous. It is -1 initially and after add or remove, and
     * remove and set throw IllegalState while it is -1.
     */
    public int lastIteratedIndex;

    public PersistentVectorIterator2(VectorBuilder vectorBuilder, int i) {
        super(i, vectorBuilder.size);
        this.builder = vectorBuilder;
        this.expectedModCount = vectorBuilder.getModCount();
        this.lastIteratedIndex = -1;
        setupTrieIterator();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        checkForComodification();
        int i = this.index;
        VectorBuilder vectorBuilder = this.builder;
        vectorBuilder.add(i, obj);
        // The cursor moves past the inserted element, so a following next returns the element that
        // was at the cursor before the insert.
        this.index++;
        this.size = vectorBuilder.getSize();
        this.expectedModCount = vectorBuilder.getModCount();
        this.lastIteratedIndex = -1;
        setupTrieIterator();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.builder.getModCount()) {
            CoroutineErrors.throwConcurrentModification();
        }
    }

    public final void setupTrieIterator() {
        VectorBuilder vectorBuilder = this.builder;
        Object[] objArr = vectorBuilder.root;
        if (objArr == null) {
            this.trieIterator = null;
            return;
        }
        // number of elements held in the trie, i.e. everything before the tail
        int i2 = (vectorBuilder.size - 1) & (-32);
        // Example: with size 70, (69 & -32) = 64 elements are in the trie and 6 in the tail.
        int i = this.index;
        // The trie iterator's position is capped at the trie size; positions inside the tail are
        // handled directly by next and previous.
        if (i > i2) {
            i = i2;
        }
        // One level per 5 bits of rootShift plus the root itself; rootShift 5 gives depth 2.
        int i4 = (vectorBuilder.rootShift / 5) + 1;
        TrieNodeIterator trieNodeIterator = this.trieIterator;
        // A new trie iterator is built only the first time. Later calls reuse it, growing its
        // stack only when the depth exceeds the stack's length.
        if (trieNodeIterator == null) {
            this.trieIterator = new TrieNodeIterator(objArr, i, i2, i4);
            return;
        }
        trieNodeIterator.index = i;
        trieNodeIterator.size = i2;
        trieNodeIterator.depth = i4;
        if (trieNodeIterator.stack.length < i4) {
            trieNodeIterator.stack = new Object[i4];
        }
        trieNodeIterator.stack[0] = objArr;
        // At the trie's end there is no element at index i, so the path is aligned to the last
        // trie element and atEnd is set.
        int i3 = i == i2 ? 1 : 0;
        trieNodeIterator.atEnd = i3 != 0;
        trieNodeIterator.alignPath(i - i3, 1);
    }

    @Override // java.util.ListIterator
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        int i = this.index;
        this.lastIteratedIndex = i;
        TrieNodeIterator trieNodeIterator = this.trieIterator;
        VectorBuilder vectorBuilder = this.builder;
        // Without a trie, index maps straight into the tail.
        if (trieNodeIterator == null) {
            this.index = i + 1;
            return vectorBuilder.tail[i];
        }
        // Once the trie iterator is exhausted, elements come from the tail at index minus the trie
        // size. For example, with 64 trie elements, index 66 reads tail[2].
        if (trieNodeIterator.hasNext()) {
            this.index++;
            return trieNodeIterator.next();
        } else {
            Object[] objArr = vectorBuilder.tail;
            int i2 = this.index;
            this.index = i2 + 1;
            return objArr[i2 - trieNodeIterator.size];
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        int i = this.index;
        this.lastIteratedIndex = i - 1;
        TrieNodeIterator trieNodeIterator = this.trieIterator;
        VectorBuilder vectorBuilder = this.builder;
        if (trieNodeIterator == null) {
            int i2 = i - 1;
            this.index = i2;
            return vectorBuilder.tail[i2];
        }
        int i3 = trieNodeIterator.size;
        // Positions past the trie end step back within the tail. With 64 trie elements and index
        // 65, previous returns tail[0] and leaves index at 64.
        if (i > i3) {
            Object[] objArr = vectorBuilder.tail;
            int i4 = i - 1;
            this.index = i4;
            return objArr[i4 - i3];
        }
        this.index = i - 1;
        return trieNodeIterator.previous();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        checkForComodification();
        int i = this.lastIteratedIndex;
        if (i == -1) {
            ThrowHelper.throwIllegalState();
            return;
        }
        VectorBuilder vectorBuilder = this.builder;
        vectorBuilder.removeAt(i);
        int i2 = this.lastIteratedIndex;
        // After next, the removed element sat just before the cursor, so the cursor moves back
        // onto its slot. For example, next returned index 3 with index at 4, so index becomes 3.
        // After previous, the cursor already points there.
        if (i2 < this.index) {
            this.index = i2;
        }
        this.size = vectorBuilder.getSize();
        this.expectedModCount = vectorBuilder.getModCount();
        this.lastIteratedIndex = -1;
        setupTrieIterator();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        checkForComodification();
        int i = this.lastIteratedIndex;
        if (i == -1) {
            ThrowHelper.throwIllegalState();
            return;
        }
        VectorBuilder vectorBuilder = this.builder;
        vectorBuilder.set(i, obj);
        // set keeps lastIteratedIndex, so it may be called repeatedly, and size is untouched
        // because set does not change the element count.
        this.expectedModCount = vectorBuilder.getModCount();
        setupTrieIterator();
    }
}
