/*
 * Holds a badge's look: its text, its text, background and border colours, two opacity values, and
 * a timestamp. It is a serializable value type. The date is serialized through InstantSerializer
 * and defaults to the clock time at construction, so two BadgeApi() calls made at different
 * moments are usually unequal. equals, hashCode and toString all cover the same seven fields in
 * declaration order.
 */
@file:OptIn(ExperimentalTime::class)
package valvovia

import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime
import kotlinx.serialization.Serializable

@Serializable
public class BadgeApi(
    val text: String = "",
    val textColor: String = "#000000",
    val backgroundColor: String = "#000000",
    val backgroundOpacity: Int = 100,
    val borderColor: String = "#000000",
    val borderOpacity: Int = 100,
    @Serializable(with = InstantSerializer::class) val date: Instant = Clock.System.now()
) {
    companion object {
        /**
         * DEFAULT's date is fixed when the companion object initializes, so a BadgeApi() built
         * later normally does not equal DEFAULT.
         */
        val DEFAULT: BadgeApi = BadgeApi()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BadgeApi) {
            return false
        }
        return this.text == other.text &&
            this.textColor == other.textColor &&
            this.backgroundColor == other.backgroundColor &&
            this.backgroundOpacity == other.backgroundOpacity &&
            this.borderColor == other.borderColor &&
            this.borderOpacity == other.borderOpacity &&
            this.date == other.date
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiply-by-31 pattern, adding the two Int opacities directly,
        // in the same field order that equals checks.
        var hashCode = text.hashCode()
        hashCode = hashCode * 31 + textColor.hashCode()
        hashCode = hashCode * 31 + backgroundColor.hashCode()
        hashCode = hashCode * 31 + backgroundOpacity
        hashCode = hashCode * 31 + borderColor.hashCode()
        hashCode = hashCode * 31 + borderOpacity
        return hashCode * 31 + date.hashCode()
    }

    /**
     * Field values are appended without quotes, so an empty text prints as "text=,".
     */
    override fun toString(): String {
        val builder = StringBuilder("BadgeApi(text=")
        builder.append(text)
        builder.append(", textColor=")
        builder.append(textColor)
        builder.append(", backgroundColor=")
        builder.append(backgroundColor)
        builder.append(", backgroundOpacity=")
        builder.append(backgroundOpacity)
        builder.append(", borderColor=")
        builder.append(borderColor)
        builder.append(", borderOpacity=")
        builder.append(borderOpacity)
        builder.append(", date=")
        builder.append(date)
        builder.append(")")
        return builder.toString()
    }
}
