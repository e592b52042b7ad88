/*
 * Converts between a UtcOffsetHolder and a ZoneOffsetIntermediate that stores an offset as a sign
 * flag plus hours, minutes and seconds. toIntermediate splits the absolute total seconds into
 * those three fields and records whether the offset was negative. fromIntermediate applies the
 * sign again and rebuilds a ZoneOffset, with the factory chosen by which fields are set. A
 * DateTimeException raised while rebuilding goes to DefaultValue.rethrow.
 */
package valvovia

import java.time.DateTimeException
import java.time.ZoneOffset
import kotlin.math.abs

class ZoneOffsetTypeAdapter(private val type: FormatStructure) : TypeAdapterBase() {

    override fun getType() = type

    override fun getSchema() = UtcOffsetFormats.EMPTY_STYLE

    override fun toIntermediate(source: FormattedValue): PairAccessors {
        val holder = source as UtcOffsetHolder
        
        val offset: ZoneOffset = holder.offset
        // For example, -05:30 has totalSeconds -19800, so abs gives 19800. That yields hours 5,
        // minutes 30, seconds 0 and isNegative true.
        val totalSec = abs(offset.totalSeconds)
        val hours = totalSec / 3600
        val minutes = (totalSec / 60) % 60
        val seconds = totalSec % 60
        
        return ZoneOffsetIntermediate(null, null, null, null).apply {
            this.isNegative = offset.totalSeconds < 0
            this.hours = hours
            this.minutes = minutes
            this.seconds = seconds
        }
    }

    override fun fromIntermediate(schemaObject: PairAccessors): Any? {
        val intermediate = schemaObject as ZoneOffsetIntermediate
        
        // A null isNegative counts as positive.
        val multiplier = if (intermediate.isNegative == true) -1 else 1
        val hours = intermediate.hours?.times(multiplier)
        val minutes = intermediate.minutes?.times(multiplier)
        val seconds = intermediate.seconds?.times(multiplier)
        
        return try {
            when {
                // ofHoursMinutesSeconds needs all three parts to share one sign, which the shared
                // multiplier ensures.
                hours != null -> UtcOffsetHolder(ZoneOffset.ofHoursMinutesSeconds(hours, minutes ?: 0, seconds ?: 0))
                // With only minutes set, they are split into hours and minutes. For example,
                // negative 90 becomes -90, giving -1 hour and -30 minutes, since truncating
                // division keeps both parts negative.
                minutes != null -> UtcOffsetHolder(ZoneOffset.ofHoursMinutesSeconds(minutes / 60, minutes % 60, seconds ?: 0))
                else -> UtcOffsetHolder(ZoneOffset.ofTotalSeconds(seconds ?: 0))
            }
        } catch (e: DateTimeException) {
            // The null result is reached only if rethrow returns normally.
            DefaultValue.rethrow(e)
            null
        }
    }
}
