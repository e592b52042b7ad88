/*
 * Xorwow pseudo-random generator: five 32-bit words hold a xorshift state, and a Weyl counter that
 * grows by 362437 per step is added to each output. The constructor seeds the state from two ints
 * and runs 64 warm-up steps, and nextBits takes the top bits of nextInt.
 */
package valvovia;

import java.io.Serializable;

public final class XorWowRandom extends kotlin.random.Random implements Serializable {
   private static final long serialVersionUID = 0L;
   public int stateA;
   public int stateB;
   public int stateC;
   public int stateD;
   public int stateE;
   public int counter;

   public XorWowRandom(int seed1, int seed2) {
      super();
      int inverted = ~seed1;
      this.stateA = seed1;
      this.stateB = seed2;
      this.stateC = 0;
      this.stateD = 0;
      this.stateE = inverted;
      this.counter = seed1 << 10 ^ seed2 >>> 4;
      if ((seed1 | seed2 | inverted) != 0) {
         int warmup = 0;

         // discard the first outputs to mix the initial state
         while(true) {
            // Sixty-four nextInt calls spread the simple seed pattern through all five words
            // before the first value reaches a caller.
            while(warmup < 64) {
               this.nextInt();
               ++warmup;
            }

            return;
         }
      } else {
         throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
      }
   }

   @Override
   public final int nextBits(int bitCount) {
      // Shifts the top bitCount bits down and masks with -bitCount >> 31, which is all ones for 1
      // to 32 and zero for 0. So nextBits(0) returns 0, and nextBits(8) yields 0 to 255.
      return this.nextInt() >>> 32 - bitCount & -bitCount >> 31;
   }

   @Override
   public final int nextInt() {
      int first = this.stateA;
      int mixed = first ^ first >>> 2;
      this.stateA = this.stateB;
      this.stateB = this.stateC;
      this.stateC = this.stateD;
      int last = this.stateE;
      this.stateD = last;
      // The oldest word, mixed with shifts of 2 and 1, is combined with the newest word and its
      // shift by 4 to form the new newest word, while the other words move down one slot.
      this.stateE = mixed ^ mixed << 1 ^ last ^ last << 4;
      this.counter += 362437;
      // Adding the counter breaks the purely linear xorshift output; int overflow wraps modulo
      // 2^32.
      return this.stateE + this.counter;
   }
}
