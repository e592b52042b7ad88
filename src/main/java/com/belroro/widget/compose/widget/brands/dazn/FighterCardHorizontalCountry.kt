package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belroro.repositories.models.Video

/**
 * Content for an AnimatedVisibility block; the scope goes unused, and the country item receives no
 * modifier. Being a Function3 lets it be called with the block's scope, composer and changed flags.
 */
internal class FighterCardHorizontalCountry(
    private val fighter: Video.FightGroup.Fighter,
    private val isHighlighted: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        CountryItem(
            country = fighter.country,
            isIconFirst = isHighlighted,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }
}
