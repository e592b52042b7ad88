/*
 * Lists three parsing modes, STRICT, SMART and LENIENT, in that order.
 */
package valvovia;

public enum ParsingMode {
   STRICT,
   SMART,
   LENIENT;
}
