/*
 * Base for read-only lists of nullable elements. It builds equality, hashing, index searches,
 * iterators and sublists on top of the subclass's size and element access. Equality and hashing
 * follow the java.util.List rules, so an instance equals any List with the same elements in the
 * same order.
 */
package valvovia

internal typealias ListBase = kotlin.collections.AbstractCollection<Any?>

internal abstract class ReadOnlyListBase : ListBase(), List<Any?> {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is List<*>) return false
    // Checking size first means the loop can follow only this iterator without running past the
    // other one.
    if (size != other.size) return false
    val otherIterator = other.iterator()
    val iterator = iterator()
    while (iterator.hasNext()) {
      if (iterator.next() != otherIterator.next()) return false
    }
    return true
  }

  override fun hashCode(): Int {
    // For example, [null, 2] hashes to 31*1+0 = 31, then 31*31+2 = 963.
    var hashCode = 1
    for (element in this) {
      hashCode = 31 * hashCode + (element?.hashCode() ?: 0)
    }
    return hashCode
  }

  override fun indexOf(element: Any?): Int {
    var index = 0
    for (item in this) {
      if (item == element) return index
      index++
    }
    return -1
  }

  override fun iterator(): Iterator<Any?> {
    return ReadOnlyListIterator(this, 0)
  }

  override fun lastIndexOf(element: Any?): Int {
    val iterator = listIterator(size)
    while (iterator.hasPrevious()) {
      // After previous(), nextIndex() is the index of the element just returned.
      if (iterator.previous() == element) return iterator.nextIndex()
    }
    return -1
  }

  override fun listIterator(): ListIterator<Any?> {
    return ReadOnlyListIterator(this, 0)
  }

  override fun listIterator(index: Int): ListIterator<Any?> {
    return ReadOnlyListIterator(this, index)
  }

  override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
    return ReadOnlySubList(this, fromIndex, toIndex)
  }

  companion object {
    private const val maxArraySize = 2147483639
  }
}
