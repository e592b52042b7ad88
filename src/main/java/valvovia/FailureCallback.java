/*
 * Single-method callback that receives the Exception from a failed operation.
 */
package valvovia;

public interface FailureCallback {
    void onFailure(Exception exception);
}
