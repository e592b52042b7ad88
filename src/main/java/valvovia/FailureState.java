/*
 * Stands for a failure state that prints as "Failed".
 */
package valvovia;

public class FailureState {
    @Override
    public String toString() {
        return "Failed";
    }
}
