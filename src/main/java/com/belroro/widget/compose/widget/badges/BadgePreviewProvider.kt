/*
 * Supplies style and badge pairs to Compose previews, and each pair renders as one badge. Every
 * style appears with several text and color combinations. Only the Large entries will show their
 * borderColor, because Large is the only style with hasBorder set.
 */
package com.belroro.widget.compose.widget.badges

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.belroro.repositories.models.Badge

private class BadgePreviewProvider : PreviewParameterProvider<Pair<BadgeStyle, Badge>> {
    /**
     * The sequence yields its pairs in the declared order, and the preview tooling renders one
     * preview per pair.
     */
    override val values = sequenceOf(
        BadgeStyle.Large to Badge("29 ноября • 22:00", "#FEBA2B", "#111113", borderColor = "#FEBA2B"),
        BadgeStyle.Large to Badge("Прямая трансляция", "#FFFFFF", "#C10E00", borderColor = "#000000"),
        BadgeStyle.Large to Badge("Подготовка видео", "#878E9C", "#111113", borderColor = "##878E9C"),
        BadgeStyle.Large to Badge("10 ноября 2024", "#FFFFFF", "#111113", borderColor = "#FFFFFF"),
        BadgeStyle.Normal to Badge("29 ноября • 22:00", "#FEBA2B", "#111113", borderColor = "#000000"),
        BadgeStyle.Normal to Badge("Прямая трансляция", "#FFFFFF", "#C10E00", borderColor = "#000000"),
        BadgeStyle.Normal to Badge("Подготовка видео", "#878E9C", "#111113", borderColor = "#878E9C"),
        BadgeStyle.Normal to Badge("10 ноября 2024", "#FFFFFF", "#111113", borderColor = "#FFFFFF"),
        BadgeStyle.Small to Badge("Скоро", "#FEBA2B", "#111113", borderColor = "#000000"),
        BadgeStyle.Small to Badge("Скоро", "#FFFFFF", "#1F2125", borderColor = "#000000"),
        BadgeStyle.Small to Badge("Скоро", "#FEBA2B", "#111113", borderColor = "#000000"),
    )
}
