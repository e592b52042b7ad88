// Stand-in for com.google.firebase:firebase-abt (not served by the registry): an A/B testing failure.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }

    public AbtException(String message, Exception cause) {
        super(message, cause);
    }
}
