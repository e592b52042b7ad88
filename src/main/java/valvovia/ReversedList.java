/*
 * Live reversed view of another list: view index i reads and writes backing index size - 1 - i,
 * and every change goes straight through to the backing list. Insert positions, iterators and
 * sublists map their bounds with reverseIndex instead.
 */
package valvovia;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class ReversedList extends AbstractList {

	public final List backingList;

	public final List getOriginalList() {
		return backingList;
	}

	public ReversedList(List list) {
		// Throws NullPointerException at once when given a null list.
		list.getClass();
		backingList = list;
	}

	@Override
	public final void add(int index, Object object) {
		backingList.add(reverseIndex(index), object);
	}

	/**
	 * Maps an insertion position, so index may equal size. With size 3, view position 0 becomes
	 * backing position 3, which is an append, and position 3 becomes 0.
	 */
	public final int reverseIndex(int index) {
		int size = backingList.size();
		Objects.checkIndex(index, size + 1);
		return size - index;
	}

	@Override
	public final void clear() {
		backingList.clear();
	}

	@Override
	public final Object get(int index) {
		List list = backingList;
		int size = list.size();
		Objects.checkIndex(index, size);
		return list.get(size - 1 - index);
	}

	@Override
	public final Iterator iterator() {
		return listIterator();
	}

	@Override
	public final ListIterator listIterator(int index) {
		int start = reverseIndex(index);
		ListIterator listIterator = backingList.listIterator(start);
		return new ReversedListIterator(this, listIterator);
	}

	@Override
	public final Object remove(int index) {
		List list = backingList;
		int size = list.size();
		Objects.checkIndex(index, size);
		return list.remove(size - 1 - index);
	}

	@Override
	public final void removeRange(
		int fromIndex,
		int toIndex
	) {
		// Clearing the reversed sublist clears the matching range of the backing list.
		subList(fromIndex, toIndex).clear();
	}

	@Override
	public final Object set(
		int index,
		Object object
	) {
		List list = backingList;
		int size = list.size();
		Objects.checkIndex(index, size);
		return list.set(size - 1 - index, object);
	}

	@Override
	public final int size() {
		return backingList.size();
	}

	@Override
	public final List subList(
		int fromIndex,
		int toIndex
	) {
		List list = backingList;
		// Bounds are swapped and mirrored: with size 5, view range [1, 3) becomes backing range
		// [2, 4). That range is wrapped again so the sublist stays reversed.
		Objects.checkFromToIndex(fromIndex, toIndex, list.size());
		return new ReversedList(
			list.subList(
				reverseIndex(toIndex),
				reverseIndex(fromIndex)
			)
		);
	}
}
