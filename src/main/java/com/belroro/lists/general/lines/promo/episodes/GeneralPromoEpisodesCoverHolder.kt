/*
 * Binds a GeneralPromoEpisodesItem as a cover cell: the data binding gets the item and this
 * holder, and a Compose view inside the layout draws the item's badge, if it has one, without
 * time. Bindings are applied at once at the end.
 */
package com.belroro.lists.general.lines.promo.episodes

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belroro.databinding.LiGeneralPromoEpisodesCoverBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPromoEpisodesItem
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class GeneralPromoEpisodesCoverHolder(
    private val binding: LiGeneralPromoEpisodesCoverBinding
) : AbstractHolder<GeneralPromoEpisodesItem>(binding.root) {

    override fun bind(model: GeneralPromoEpisodesItem) {
        binding.item = model
        binding.setHolder(this)

        binding.composeView.apply {
            // Inside a RecyclerView the composition survives detaching while the view stays in the
            // pool, and is disposed only when the pool releases it.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                AppTheme {

                    if (model.content.hasBadge()) {
                        Badge(
                            model = model.content.badge,
                            style = BadgeStyle.Large,
                            withTime = false
                        )
                    }

                }
            }
        }

        binding.executePendingBindings()
    }
}
