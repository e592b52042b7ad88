/*
 * Wraps a text value as a chip that draws itself in Compose by passing that text to the rating
 * badge.
 */
package com.belroro.repositories.models

import androidx.compose.runtime.Composable

import com.belroro.widget.compose.widget.badges.AmkaRatingBadge

data class RatingChip(
    val text: String
) : Chips {
    @Composable
    override fun DrawChip() {
        AmkaRatingBadge(rating = text)
    }
}
