package valvovia

/**
 * Error value pairing a Tag cause with an optional message, where equality, hashing and text are
 * all built from both fields.
 */
class TransportError(val cause: Tag, val message: String?) : DescribedError {

    override fun errorMessage(): String? {
        return message
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransportError) return false

        return (this.cause == other.cause) && (this.message == other.message)
    }

    override fun hashCode(): Int {
        // A null message hashes as 0, so errors that differ only in having no message still hash
        // consistently.
        return this.message.hashCode() + (this.cause.hashCode() * 31)
    }

    override fun toString(): String {
        return "Transport(cause=" + this.cause + ", message=" + this.message + ")"
    }
}
