/*
 * Callback contract for a connection's lifecycle: open, ready, pause, resume, retry, reset, stop,
 * close and cancel. It also covers a connected handle with its address and port, generic events
 * and text messages.
 */
package valvovia;

import java.net.InetAddress;

public interface ConnectionListener {
    void onCancel();

    void onClose();

    void onConnected(ConnectionHandle connectionHandle, InetAddress inetAddress, int port);

    void onEvent(ConnectionEvent connectionEvent);

    void onMessage(String message);

    void onOpen();

    void onPause();

    void onReady();

    void onReset();

    void onResume();

    void onRetry();

    void onStop();
}
