/*
 * Wraps a mutable list of nullable event strings as an EventRule whose equality, hash code and
 * text form all follow that list's contents.
 */
package valvovia

class EventPattern(
    val events: MutableList<String?>
) : EventRule() {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is EventPattern)
            return false

        if (events != other.events)
            return false

        return true
    }

    override fun hashCode(): Int {
        return events.hashCode()
    }

    override fun toString(): String {
        return "Pattern(events=$events)"
    }
}
