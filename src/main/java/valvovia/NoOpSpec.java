/*
 * Stateless SpecProvider3 singleton, and its private constructor leaves INSTANCE as the only
 * instance.
 */
package valvovia;

public final class NoOpSpec implements SpecProvider3 {
   public static final NoOpSpec INSTANCE;

   private NoOpSpec() {
   }

   static {
      INSTANCE = new NoOpSpec();
   }
}
