/*
 * Immutable set of exactly one element. Size, iteration, copying and the list view all work on
 * that single stored element.
 */
package valvovia;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
  public final transient Object element;

  public SingletonImmutableSet(Object element) {
    super(1);
    this.element = element;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    dst[0] = element;
    return 1;
  }

  @Override
  public final boolean contains(Object object) {
    return element.equals(object);
  }

  @Override
  public final UnmodifiableIteratorBase unmodifiableIterator() {
    return new SingletonIterator(element);
  }

  @Override
  public final int hashCode() {
    // A Set's hash is the sum of its element hashes, which for a single element is that element's
    // own hash.
    return element.hashCode();
  }

  @Override
  public final Iterator iterator() {
    return new SingletonIterator(element);
  }

  @Override
  public final ImmutableListBase createAsList() {
    // Checks the one slot for null before wrapping. A null element is reported with its index, and
    // the method then returns null.
    Object[] elements = {element};
    for (int i = 0; i < 1; i++) {
      EmptyListIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
      if (elements[i] == null) {
        ErrorReporter2.reportNull(MessageBuilder.concatInt(i, "at index "));
        return null;
      }
    }
    return ImmutableListBase.asImmutableList(1, elements);
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    return StringFormatter.concat("[", element.toString(), "]");
  }
}
