package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.belroro.repositories.models.Video

/**
 * Content for an AnimatedVisibility block; the scope goes unused, and the country item receives no
 * modifier.
 */
private class FighterCardHorizontalCountry(
    private val fighter: Video.FightGroup.Fighter,
    private val isHighlighted: Boolean,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        CountryItem(
            country = fighter.country,
            isHighlighted = isHighlighted,
            modifier = null,
        )
    }
}
