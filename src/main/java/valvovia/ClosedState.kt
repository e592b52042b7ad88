package valvovia

/**
 * The failure a closed channel leaves in a [ValueWrapper]; it carries the cause it was closed with.
 */
class ClosedState(@JvmField val cause: Throwable?) : FailureState() {
    override fun equals(other: Any?): Boolean = other is ClosedState && cause == other.cause

    override fun hashCode(): Int = cause?.hashCode() ?: 0

    override fun toString(): String = "Closed($cause)"
}
