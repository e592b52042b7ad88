/*
 * Renders a cover row in the promo seasons list: the item goes to the data-bound layout and, when
 * the item has a badge, a large badge is drawn in the embedded Compose view.
 */
package com.belroro.lists.general.lines.promo.seasons

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belroro.databinding.LiGeneralPromoSeasonsCoverBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPromoSeasonsItem
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class GeneralPromoSeasonsCoverHolder(
    val binding: LiGeneralPromoSeasonsCoverBinding
) : AbstractHolder<GeneralPromoSeasonsItem>(binding.root) {

    override fun bind(item: GeneralPromoSeasonsItem) {
        binding.setItem(item)
        binding.setItemClickListener(this)
        binding.composeView.apply {
            // Set before setContent so the composition is disposed on window detach, or, while the
            // row sits in a RecyclerView pool, only once it is released from that pool.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                Theme(false) {
                    if (item.hasBadge()) {
                        Badge(
                            model = item.badge,
                            style = BadgeStyle.Large,
                            true
                        )
                    }
                }
            }
        }
        binding.executePendingBindings()
    }
}
