/*
 * Serializable record of one request's response text, status, start time string, duration and
 * failure flag. The mask constructor takes only the values whose bits are set and defaults the
 * rest. The no-argument constructor gives the all-default record, with the start time set to the
 * current UTC time formatted by the shared pattern. Equality and hashing cover all five fields.
 */
package valvovia

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable

@Serializable
class EmMeta {

    @JvmField
    val emResponse: String?

    @JvmField
    val emResponseStatus: Int

    @JvmField
    val emStartRequestTime: String?

    @JvmField
    val emRequestDurationMs: Long

    @JvmField
    val emRequestFailed: Boolean

    // Bits of mask tell which of the values were present; absent ones take their defaults.
    constructor(mask: Int, response: String?, status: Int, startTime: String?, durationMs: Long, failed: Boolean) {
        emResponse = if ((mask and 1) == 0) "" else response
        if ((mask and 2) == 0) {
            emResponseStatus = 0
        } else {
            emResponseStatus = status
        }
        if ((mask and 4) == 0) {
            val date = Date()
            val formatted = DATE_FORMAT.format(date)
            emStartRequestTime = formatted
        } else {
            emStartRequestTime = startTime
        }
        if ((mask and 8) == 0) {
            emRequestDurationMs = 0L
        } else {
            emRequestDurationMs = durationMs
        }
        if ((mask and 0x10) == 0) {
            emRequestFailed = false
        } else {
            emRequestFailed = failed
        }
    }

    /**
     * Gives the same values as the mask constructor with mask 0.
     */
    constructor() {
        val date = Date()
        val formatted = DATE_FORMAT.format(date)
        emResponse = ""
        emResponseStatus = 0
        emStartRequestTime = formatted
        emRequestDurationMs = 0L
        emRequestFailed = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EmMeta) {
            return false
        }
        if (emResponse != other.emResponse) {
            return false
        }
        if (emResponseStatus != other.emResponseStatus) {
            return false
        }
        if (emStartRequestTime != other.emStartRequestTime) {
            return false
        }
        if (emRequestDurationMs != other.emRequestDurationMs) {
            return false
        }
        return emRequestFailed == other.emRequestFailed
    }

    /**
     * Folds the fields with multiplier 31 in declaration order; a null string contributes 0.
     */
    override fun hashCode(): Int {
        val start = emResponse.hashCode() * 31
        val combined = ((((start + emResponseStatus) * 31 + emStartRequestTime.hashCode()) * 31) + emRequestDurationMs.hashCode()) * 31
        return emRequestFailed.hashCode() + combined
    }

    override fun toString(): String {
        return StringBuilder("EmMeta(emResponse=").append(emResponse).append(", emResponseStatus=").append(emResponseStatus).append(", emStartRequestTime=")
            .append(emStartRequestTime)
            .append(", emRequestDurationMs=").append(emRequestDurationMs)
            .append(", emRequestFailed=").append(emRequestFailed)
            .append(")")
            .toString()
    }

    companion object Statics {
        /**
         * Uses the device's default locale and a literal 'Z', with the time in UTC.
         */
        @JvmField
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Runs after DATE_FORMAT is set, since companion initializers run in declaration order,
         * and the default constructor called here reads that format.
         */
        init {
            EmMeta()
        }
    }
}
