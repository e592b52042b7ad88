/*
 * Interface for types that expose an int through getNumber.
 */
package valvovia;

public interface Numbered {
    int getNumber();
}
