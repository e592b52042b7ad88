/*
 * Holds the texts and option list for a feedback form, capping text length at 500 by default and
 * offering a fixed default option set.
 */
package valvovia

import ru.welsavia.channelone.tv1player.entities.FeedbackOption

data class FeedbackData(
    val headerText: String,
    val buttonText: String,
    val hintText: String,
    val options: List<FeedbackOption>,
    val textMaxLength: Int = 500
) {
    companion object {
        /**
         * Ids run 1 to 8 in list order, so each default option has a distinct number.
         */
        val DEFAULT_OPTIONS = listOf(
            FeedbackOption(1, "Телеканал не запускается"),
            FeedbackOption(2, "Нет звука"),
            FeedbackOption(3, "Нет видео/черный экран"),
            FeedbackOption(4, "Звук не совпадает с видео"),
            FeedbackOption(5, "Низкое качество изображения"),
            FeedbackOption(6, "Рекламный ролик повторяется"),
            FeedbackOption(7, "Реклама слишком громкая"),
            FeedbackOption(8, "Реклама перекрывает эфир/программу")
        )
    }
}
