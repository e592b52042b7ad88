/*
 * Wraps a java.util.Date and bases equality, hashing and the text form on that date.
 */
package valvovia

import java.util.Date

class ConsumeDate(val consumeDate: Date) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumeDate) return false

        if (consumeDate != other.consumeDate) return false

        return true
    }

    override fun hashCode(): Int {
        return consumeDate.hashCode()
    }

    override fun toString(): String {
        return "ConsumeDate(consumeDate=$consumeDate)"
    }

    companion object {
        /**
         * Date() is read once, when the companion is first initialised, so NOW keeps that moment
         * and does not move forward afterwards.
         */
        val NOW = ConsumeDate(
            consumeDate = Date()
        )
    }
}
