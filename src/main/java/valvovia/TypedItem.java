/*
 * Lets implementers report their kind as an int from getType.
 */
package valvovia;

public interface TypedItem {
    int getType();
}
