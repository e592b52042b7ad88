/*
 * Groups connect, write and read timeouts in milliseconds, each fixed at 10_000 in the class body
 * with no constructor parameter to change them.
 */
package tv.valvoro.ads.entries

class ConnectionTimeouts {
    val connectTimeoutMs: Int = 10_000
    val writeTimeoutMs: Int = 10_000
    val readTimeoutMs: Int = 10_000

    /**
     * Since every instance holds the same three constants, any two ConnectionTimeouts compare
     * equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionTimeouts) return false

        if (connectTimeoutMs != other.connectTimeoutMs) return false
        if (writeTimeoutMs != other.writeTimeoutMs) return false
        if (readTimeoutMs != other.readTimeoutMs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = connectTimeoutMs.hashCode()
        result = 31 * result + writeTimeoutMs.hashCode()
        result = 31 * result + readTimeoutMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConnectionTimeouts(connectTimeoutMs=$connectTimeoutMs, writeTimeoutMs=$writeTimeoutMs, readTimeoutMs=$readTimeoutMs)"
    }
}
