package valvovia

/**
 * Параметры оформления ленты с промо-плашками.
 *
 * @property gradientStartColor Цвет начала градиента.
 * @property promoGradientStartColor Цвет начала промо-градиента.
 * @property promoPlaybackCoverSecondaryStartColor Начальный дополнительный цвет обложки воспроизведения.
 * @property promoPlaybackCoverSecondaryEndColor Конечный дополнительный цвет обложки воспроизведения.
 * @property externalLink Внешняя ссылка.
 * @property promoExternalLinkGradientEndColor Цвет конца градиента для external_link.
 * @property promoExternalLinkGradientStartColor Цвет начала градиента для external_link.
 * @property promoExternalLinkColor Цвет для external_link.
 * @property playContext Контекст воспроизведения.
 * @property buttonText Текст кнопки.
 */
data class ShowcaseLineProps(
    val gradientStartColor: String,
    val promoGradientStartColor: String,
    val promoPlaybackCoverSecondaryStartColor: String,
    val promoPlaybackCoverSecondaryEndColor: String,
    val externalLink: String,
    val promoExternalLinkGradientEndColor: String,
    val promoExternalLinkGradientStartColor: String,
    val promoExternalLinkColor: String,
    val playContext: String,
    val buttonText: String
) {
    companion object {
        /**
         * Shared fallback styling; with data-class equality, a props object equals DEFAULT only
         * when all ten strings match, including the empty link, play context and button text.
         */
        val DEFAULT = ShowcaseLineProps(
            gradientStartColor = "#1F2125",
            promoGradientStartColor = "#1F2125",
            promoPlaybackCoverSecondaryStartColor = "#00000000",
            promoPlaybackCoverSecondaryEndColor = "#00000000",
            externalLink = "",
            promoExternalLinkGradientEndColor = "#00000000",
            promoExternalLinkGradientStartColor = "#00000000",
            promoExternalLinkColor = "#00000000",
            playContext = "",
            buttonText = ""
        )
    }
}
