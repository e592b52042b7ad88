/*
 * Base whose text form is the text of a freshly computed value. A null value throws
 * NullPointerException.
 */
package valvovia;

public abstract class ValueSource2 {
  public abstract Object computeValue();
  
  @Override
  public String toString() {
    return computeValue().toString();
  }
}
