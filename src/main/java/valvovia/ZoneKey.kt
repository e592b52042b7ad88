package valvovia

import java.time.ZoneId

open class ZoneKey(@JvmField val zoneId: ZoneId) {

    companion object {
        @JvmField
        val NONE: Int = 0

        // Reads the UTC offset and builds the UTC zone while the class is initialized.
        init {
            UtcOffset.c
            FixedZoneKey(ZoneId.of("UTC"))
        }
    }

    /**
     * Equality and hash depend only on zoneId, so any two keys for the same zone are equal, even
     * across subclasses.
     */
    final override fun equals(other: Any?): Boolean {
        return this === other || (other is ZoneKey && zoneId == other.zoneId)
    }

    final override fun hashCode(): Int = zoneId.hashCode()

    final override fun toString(): String = zoneId.toString()
}
