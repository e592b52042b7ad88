/*
 * Holds one LocalDate as a DateState case, and equals, hashCode and toString all read only that
 * date, so two instances for the same day are equal, hash alike and print alike.
 */
package valvovia

import kotlinx.datetime.LocalDate

class DateValue(date: LocalDate) : DateState() {
    public val date: LocalDate = date

    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if ((other !is DateValue)) {
            return false
        }
        // Equality uses LocalDate's own equals on the whole date.
        if ((this.date != other.date)) {
            return false
        }
        return true
    }

    @Override
    public override fun hashCode(): Int {
        return this.date.hashCode()
    }

    @Override
    public override fun toString(): String {
        return "Value(date=${this.date})"
    }

}
