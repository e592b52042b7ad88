/*
 * An immutable value that pairs an attempt number with whether a message was displayed. Equality,
 * hashing and toString all use both fields, so two states are equal only when both fields match.
 */
package valvovia;

public final class MessageHandlingState {

    public final int attemptNumber;

    public final boolean messageDisplayed;

    public MessageHandlingState(int i, boolean z) {
        this.attemptNumber = i;
        this.messageDisplayed = z;
    }

    public final int getAttemptNumber() {
        return this.attemptNumber;
    }

    public final boolean isMessageDisplayed() {
        return this.messageDisplayed;
    }

    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof MessageHandlingState)) {
            return false;
        }
        MessageHandlingState messageHandlingState = (MessageHandlingState) value;
        if (this.attemptNumber != messageHandlingState.attemptNumber) {
            return false;
        }
        return this.messageDisplayed == messageHandlingState.messageDisplayed;
    }

    public final int hashCode() {
        // Example: attempt 2 with displayed true hashes to 2 * 31 + 1231 = 1293.
        return Boolean.hashCode(this.messageDisplayed) + (Integer.hashCode(this.attemptNumber) * 31);
    }

    public final String toString() {
        // The label says isMessageDisplayed, matching the getter name rather than the field name.
        return "MessageHandlingState(attemptNumber=" + this.attemptNumber + ", isMessageDisplayed=" + this.messageDisplayed + ")";
    }
}
