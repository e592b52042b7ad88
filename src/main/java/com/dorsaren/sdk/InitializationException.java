/*
 * Checked exception thrown by TeleportSDK.initialize, with or without a message.
 */
package com.dorsaren.sdk;

public class InitializationException extends Exception {
    public InitializationException() {
        super();
    }

    public InitializationException(String message) {
        super(message);
    }
}
