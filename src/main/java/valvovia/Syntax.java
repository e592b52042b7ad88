/*
 * Three syntax levels; ordinals follow declaration order, PROTO2 first.
 */
package valvovia;

public enum Syntax {
    PROTO2,
    PROTO3,
    EDITIONS,
}
