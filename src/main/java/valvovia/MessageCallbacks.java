/*
 * Listener contract that adds message, start and stop callbacks to two parent interfaces.
 */
package valvovia;

public interface MessageCallbacks extends BaseCallbacks, VastLoaderListener {
    void onMessage(String message);

    void onStart();

    void onStop();
}
