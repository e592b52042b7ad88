/*
 * Function that merges two long values into one long.
 */
package valvovia;

public interface LongCombiner {
    long combine(long j, long j2);
}
