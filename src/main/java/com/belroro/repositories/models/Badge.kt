/*
 * Holds a parcelable badge whose colors are stored as hex strings, with separate opacity
 * percentages, and turns them into Compose colors and ARGB ints when read. valueOf builds one from
 * Compose colors, and getText chooses among the formatted date, uppercased text or plain text.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.belroro.utils.safeParseColor
import com.belroro.widget.compose.widget.utils.toHexString
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class Badge(
    val text: String = "",
    val textColor: String = "#000000",
    val backgroundColor: String = "#000000",
    val backgroundOpacity: Int = 100,
    val borderColor: String = "#000000",
    val borderOpacity: Int = 100,
    val date: Instant = Instant.EPOCH
) : Parcelable {
    companion object {
        /**
         * The pattern gives day, full month name, year and 24-hour time, with month names in the
         * default locale.
         */
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy · HH:mm")
        fun valueOf(
            text: String,
            textColor: Color = Color.Black,
            backgroundColor: Color = Color.Black,
            @IntRange backgroundOpacity: Int = 100,
            borderColor: Color = Color.Black,
            @IntRange borderOpacity: Int = 100
        ): Badge {
            // The date is left at EPOCH, so hasDate is false and getText shows the text.
            return Badge(
                text,
                textColor.toHexString(),
                backgroundColor.toHexString(),
                backgroundOpacity,
                borderColor.toHexString(),
                borderOpacity
            )
        }
        val EMPTY: Badge = Badge()
    }

    // A set date replaces the text with the formatted date.
    fun getText(isCapitalized: Boolean): String = when {
        // Formatting uses the device's current time zone.
        hasDate() -> date.atZone(ZoneId.systemDefault()).format(formatter)
        isCapitalized -> text.uppercase()
        else -> text
    }

    /**
     * The percentage becomes alpha by dividing by 100, so 50 gives 0.5 and 100 gives 1.0.
     */
    fun getBackgroundColor(): Color =
        backgroundColor.safeParseColor().copy(alpha = backgroundOpacity / 100f)

    fun getBorderColor(): Color =
        borderColor.safeParseColor().copy(alpha = borderOpacity / 100f)

    /**
     * The text color has no opacity field, so it keeps whatever alpha the parsed string has.
     */
    fun getTextColor(): Color = textColor.safeParseColor()

    /** The background color with its opacity, as an ARGB int for views. */
    val backgroundColorInt: Int get() = getBackgroundColor().toArgb()

    /** The text color as an ARGB int for views. */
    val textColorInt: Int get() = getTextColor().toArgb()

    fun hasDate(): Boolean {
        // Any instant at or before the epoch, including the default EPOCH, counts as having no
        // date.
        return date.epochSecond > 0
    }

    fun isEmpty(): Boolean {
        // This is data class equality, so any badge with all default values is empty, not only the
        // EMPTY instance.
        return this == EMPTY
    }


}
