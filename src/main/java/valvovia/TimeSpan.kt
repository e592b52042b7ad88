package valvovia

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Value class representing a time span in the format "hh:mm:ss" or "hh:mm:ss.fffffff".
 * The time span can be positive or negative.
 *
 * The value must match the regex pattern:
 * `(-)?(\d+\.)?([01]?\d|2[0-3]):([0-5]?\d):([0-5]?\d)(\.\d{1,7})?`.
 */
@JvmInline
value class TimeSpan private constructor(val value: String) {
  /**
   * Converts this time span to milliseconds.
   *
   * @return The total number of milliseconds represented by this time span.
   */
  fun toMillis(): Long =
    TIME_SPAN_REGEX.find(value)?.groupValues?.let { groups ->
      val (_, sign, days, hours, minutes) = groups
      // Whole seconds followed by the optional fractional part
      val seconds = groups[5] + groups[6]
      (if (sign == "-") -1 else 1) * (
        (days.takeIf(String::isNotBlank)?.trimEnd('.')?.toLong() ?: 0L).days +
          hours.toLong().hours +
          minutes.toLong().minutes +
          seconds.toDouble().seconds
        ).inWholeMilliseconds
    } ?: throw IllegalArgumentException("Invalid time span format: $value")

  companion object {
    // Groups: sign, days, hours, minutes, seconds, fraction. For example, "01:02:03.5" gives
    // 3723500 ms in toMillis.
    private val TIME_SPAN_REGEX = Regex(
      "(-)?(\\d+\\.)?([01]?\\d|2[0-3]):([0-5]?\\d):([0-5]?\\d)(\\.\\d{1,7})?",
    )

    private fun String.isValidTimeSpan(): Boolean = TIME_SPAN_REGEX.matches(this)

    // Null for a null or non-matching string. The constructor is private, so every TimeSpan has
    // passed this full-match check.
    fun String?.fromStringOrNull(): TimeSpan? = takeIf { it?.isValidTimeSpan() == true }?.let(::TimeSpan)
  }
}
