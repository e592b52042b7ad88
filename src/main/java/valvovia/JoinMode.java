/*
 * Two join modes, meet and slice, in that ordinal order.
 */
package valvovia;

public enum JoinMode {
    meet,
    slice;
}
