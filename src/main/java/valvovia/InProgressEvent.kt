/*
 * Back-transition state holding the latest BackEvent2. Equality compares only that event and
 * requires the exact class, so a subclass instance never equals one.
 */
package valvovia

class InProgressEvent(latestEvent: BackEvent2) : BackTransitionState() {
    val latestEvent: BackEvent2

    init {
        this.latestEvent = latestEvent
    }

    override fun equals(other: Any?): Boolean {
        val eventWith0Direction = this.latestEvent
        return other === this || (other != null && InProgressEvent::class.java == other.javaClass &&
            eventWith0Direction == (other as InProgressEvent).latestEvent)
    }

    override fun hashCode(): Int {
        // Multiplication binds first, so this is the event's hash minus 31: a hash of 100 gives
        // 69.
        return latestEvent.hashCode() - 1 * 31
    }

    override fun toString(): String {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)"
    }
}
