/*
 * Binds one Recommendation into its data-binding layout and draws the item's badge with Compose
 * inside the layout's ComposeView.
 */
package com.belroro.lists.video.recommendation

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belroro.databinding.LiVideoRecommendationBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.Recommendation
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class VideoRecommendationHolder(
    val binding: LiVideoRecommendationBinding
) : AbstractHolder<Recommendation>(binding.root) {

    override fun bind(model: Recommendation) {
        binding.recommendation = model
        binding.holder = this
        binding.composeView.apply {
            // The composition is disposed when the view leaves the window or the holder is
            // released from the recycled pool, not merely when it is rebound.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                Theme(false) {
                    Badge(model.badge, BadgeStyle.Normal, true)
                }
            }
        }
        binding.executePendingBindings()
    }
}
