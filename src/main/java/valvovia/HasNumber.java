/*
 * Contract for any type that exposes an integer through getNumber.
 */
package valvovia;

public interface HasNumber {
    int getNumber();
}
