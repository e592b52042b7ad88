/*
 * Wraps a badge model as a chip that draws itself in the small badge style without time.
 * createChip builds one with ChipTintColor text, and by default a background of the same tint at
 * 16 percent opacity.
 */
package com.belroro.repositories.models

import androidx.annotation.IntRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belroro.widget.compose.theme.ChipTintColor
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

data class BadgedChip(
    val badge: Badge
) : Chips {
    companion object {
        fun createChip(
            text: String,
            backgroundColor: Color = ChipTintColor,
            @IntRange backgroundOpacity: Int = 16

        ): Chips {
            // The border keeps the default black color at full opacity.
            return BadgedChip(
                Badge.valueOf(
                    text = text,
                    textColor = ChipTintColor,
                    backgroundColor = backgroundColor,
                    backgroundOpacity = backgroundOpacity
                )
            )
        }
    }

    @Composable
    override fun DrawChip() {
        Badge(model = badge, style = BadgeStyle.Small, withTime = false)
    }


}
