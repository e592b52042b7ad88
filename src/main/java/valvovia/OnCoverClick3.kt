/*
 * Wraps one TvSchedule as a value whose equality, hash and text form all come from that schedule
 * alone.
 */
package valvovia

public class OnCoverClick3(public val model: TvSchedule) {
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if (other !is OnCoverClick3) {
            return false
        }
        if (this.model != other.model) {
            return false
        }
        return true
    }

    /**
     * Delegates to the schedule's hash, which keeps it consistent with equals, since equals
     * compares only model.
     */
    override fun hashCode(): Int = model.hashCode()

    override fun toString(): String = "OnCoverClick(model=$model)"

    public companion object {

        init {
            // Touches the default schedule so that TvSchedule is initialized first.
            TvSchedule.EMPTY
        }
    }
}
