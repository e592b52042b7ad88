/*
 * Declares one callback with no arguments and no result, run through onDone.
 */
package valvovia;

public interface Callback2 {
   void onDone();
}
