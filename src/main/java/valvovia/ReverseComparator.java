/*
 * Orders elements opposite to a wrapped Guava Ordering by swapping comparison arguments; reversing
 * it hands back the wrapped ordering rather than nesting another wrapper.
 */
package valvovia;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class ReverseComparator extends Ordering implements Serializable {
  public final Ordering forwardOrder;

  public ReverseComparator(final Ordering forwardOrder) {
    this.forwardOrder = forwardOrder;
  }

  @Override
  public final Ordering reverse() {
    return this.forwardOrder;
  }

  @Override
  public final int compare(final Object a, final Object b) {
    // Swapping a and b inverts the sign: if forward compare(1, 2) is negative, this returns a
    // positive value.
    return this.forwardOrder.compare(b, a);
  }

  @Override
  public final boolean equals(final Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReverseComparator) {
      final ReverseComparator that = (ReverseComparator) object;
        return this.forwardOrder.equals(that.forwardOrder);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Negation keeps equal wrappers hashing alike while usually differing from the forward
    // ordering's hash.
    return -this.forwardOrder.hashCode();
  }

  @Override
  public final String toString() {
    return this.forwardOrder + ".reverse()";
  }

}
