/*
 * Declares one accessor through which implementers expose a string label.
 */
package valvovia;

public interface Labeled {
    String getLabel();
}
