/*
 * Holds a badge's display data (text, colours as strings, integer opacities and a timestamp). It
 * also provides a shared formatter that renders a date-time as day, month name, year, a separator,
 * then hour and minute.
 */
@file:OptIn(ExperimentalTime::class)
package valvovia

import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

public data class Badge(
    val text: String = "",
    val textColor: String = "#000000",
    val backgroundColor: String = "#000000",
    val backgroundOpacity: Int = 100,
    val borderColor: String = "#000000",
    val borderOpacity: Int = 100,
    val date: Instant = Clock.System.now(),
) {
    public companion object {
        /**
         * Created once, when the companion is first initialized, so its date is fixed at that
         * moment and it is not equal to a Badge() made later.
         */
        public val DEFAULT: Badge = Badge()

        /**
         * Twelve names: the first is used for month one and the last for month twelve.
         */
        public val MONTH_NAMES: MonthNames = MonthNames(
            listOf(
                "\u044f\u043d\u0432\u0430\u0440\u044f",
                "\u0444\u0435\u0432\u0440\u0430\u043b\u044f",
                "\u043c\u0430\u0440\u0442\u0430",
                "\u0430\u043f\u0440\u0435\u043b\u044f",
                "\u043c\u0430\u044f",
                "\u0438\u044e\u043d\u044f",
                "\u0438\u044e\u043b\u044f",
                "\u0430\u0432\u0433\u0443\u0441\u0442\u0430",
                "\u0441\u0435\u043d\u0442\u044f\u0431\u0440\u044f",
                "\u043e\u043a\u0442\u044f\u0431\u0440\u044f",
                "\u043d\u043e\u044f\u0431\u0440\u044f",
                "\u0434\u0435\u043a\u0430\u0431\u0440\u044f",
            )
        )

        public val FORMATTER: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
            // Zero-padded to two digits, so the 5th prints as 05.
            dayOfMonth(Padding.ZERO)
            char(' ')
            monthName(MONTH_NAMES)
            char(' ')
            year()
            chars(" \u00b7 ")
            hour()
            char(':')
            minute()
        }
    }
}
