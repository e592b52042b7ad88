/*
 * Binds a Recommendation into its row layout and draws its badge with Compose inside the row's
 * embedded ComposeView.
 */
package com.belroro.lists.player

import androidx.compose.ui.platform.ViewCompositionStrategy

import com.belroro.databinding.LiVideoRecommendationBinding
import com.belroro.entity.ItemWithId
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.Recommendation
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class PlayerVideoRecommendationHolder(
    val binding: LiVideoRecommendationBinding,
) : AbstractHolder<ItemWithId>(binding.root) {
    override fun bind(model: ItemWithId) {
        model as Recommendation
        binding.recommendation = model
        binding.holder = this
        binding.composeView.apply {
            // Disposes the composition when the view leaves the window or is released from the
            // RecyclerView pool, so recycled rows do not keep old compositions alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                Theme(false) {
                    Badge(model.badge, BadgeStyle.Normal, true)
                }
            }
        }
        // Runs the pending bindings now, so the row shows this model right away instead of on the
        // next frame.
        binding.executePendingBindings()
    }
}
