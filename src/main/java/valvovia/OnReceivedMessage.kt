/*
 * Carries one received text message as a MessageEvent. Two events are equal and hash alike exactly
 * when their message strings are equal, so duplicates collapse in sets.
 */
package valvovia

public class OnReceivedMessage(public val message: String) : MessageEvent {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnReceivedMessage) return false
        if (message != other.message) return false
        return true
    }
    public override fun hashCode(): Int {
        val messageValue: String = this.message
        return messageValue.hashCode()
    }
    public override fun toString(): String {
        return "OnReceivedMessage(message=${message})"
    }
}
