/*
 * Holds three strings with value equality. ZERO is the all-empty instance.
 */
package valvovia

public class PinCodeApiMessages(
    val message: String,
    val message2: String,
    val value: String
) {
    public companion object {
        /**
         * Any instance built from three empty strings is equal to ZERO and has the same hash.
         */
        val ZERO = PinCodeApiMessages("", "", "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PinCodeApiMessages) {
            return false
        }
        return this.message == other.message &&
            this.message2 == other.message2 &&
            this.value == other.value
    }

    override fun hashCode(): Int {
        // Folds message, message2 and value in that order with the multiplier 31. Changing the
        // order changes the hash but not the equality.
        var hash = (message.hashCode() * 31) + message2.hashCode()
        return (hash * 31) + value.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder("PinCodeApiMessages(message=")
        builder.append(message)
        builder.append(", message2=")
        builder.append(message2)
        builder.append(", value=")
        builder.append(value)
        builder.append(")")
        return builder.toString()
    }
}
