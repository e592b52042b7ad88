/*
 * Callback interface with one method, which receives a RetryingTimerTask.
 */
package valvovia;

public interface Listener {
    void onTimerFired(RetryingTimerTask retryingTimerTask);
}
