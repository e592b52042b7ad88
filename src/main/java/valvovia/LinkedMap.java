package valvovia;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LinkedMap implements Iterable {

	/**
	 * Iterators handed out by this map, held weakly.
	 */
	public final WeakHashMap iterators = new WeakHashMap();

	/**
	 * The first pair of the linked list of pairs.
	 */
	public LinkedEntry head;

	/**
	 * The last pair of the linked list of pairs.
	 */
	public LinkedEntry tail;

	/**
	 * The number of pairs contained within this map.
	 */
	public int size = 0;


	/**
	 * Creates a new {@link LinkedMap}.
	 */
	public LinkedMap()
	{
	}


	// Adds the pair if its key is absent and returns null; otherwise returns the present value
	public final Object put(ChangeObserver firstEntityId, ObserverHolder negativeResult)
	{
		// Check if this pair already exists in the map
		LinkedEntry pair;
		// Linear scan using equals, so put costs grow with size and insertion order is kept.
		for (pair = head; pair != null && !pair.key.equals(firstEntityId); pair = pair.next) {}

		// An existing key keeps its original value, and the new value is discarded.
		if (pair != null)
			return pair.value;

		// Create a new pair as this pair was not found, yet
		pair = new LinkedEntry(firstEntityId, negativeResult);
		size++;

		// Append the new pair at the end of the list
		LinkedEntry tail = this.tail;

		if (tail == null)
		{
			// The list is empty, first pair
			head = pair;
			this.tail = pair;
		}
		else
		{
			// The list is not empty, last pair must point to the new pair
			tail.next = pair;
			pair.previous = tail;
			this.tail = pair;
		}

		// Return null since this pair was not present before
		return null;
	}

	@Override
	public final boolean equals(Object any)
	{
		if (any == this)
			return true;

		if (!(any instanceof LinkedMap))
			return false;

		LinkedMap other = (LinkedMap) any;

		if (this.size != other.size)
			return false;

		// Compares entries pairwise in insertion order, so the same content in a different order
		// is unequal.
		Iterator thisIt = this.iterator();
		Iterator otherIt = other.iterator();
		while (thisIt.hasNext() && otherIt.hasNext())
		{
			Map.Entry thisEntry = (Map.Entry) thisIt.next();
			Object otherEntry = otherIt.next();

			if (thisEntry == null && otherEntry != null || thisEntry != null && !thisEntry.equals(otherEntry))
				return false;
		}

		return !thisIt.hasNext() && !otherIt.hasNext();
	}

	@Override
	public final int hashCode()
	{
		int hashCode = 0;

		Iterator thisIt = this.iterator();
		while (thisIt.hasNext())
			hashCode += ((Map.Entry) thisIt.next()).hashCode();

		return hashCode;
	}

	@Override
	public final Iterator iterator()
	{
		EntryIterator iterator = new EntryIterator(head, tail);
		// Each iterator is registered weakly and drops out once the caller releases it.
		iterators.put(iterator, Boolean.FALSE);
		return iterator;
	}

	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder("[");

		Iterator it = this.iterator();
		while (it.hasNext())
		{
			builder.append(((Map.Entry) it.next()).toString());
			// The separator goes only between entries, so an empty map prints as [].
			if (it.hasNext())
				builder.append(", ");
		}

		return builder.append("]").toString();
	}
}
