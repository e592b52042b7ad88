/*
 * Concrete state holder that only forwards its owner to BaseStateHolder2.
 */
package valvovia;

public final class ContextHolder2 extends BaseStateHolder2 {
  public ContextHolder2(Owner2 owner) {
    super(owner);
  }
}
