/*
 * Binds a promo line to a data-bound row and draws its badge, if it has one, in an embedded
 * Compose view. The layout receives the line and this holder as variables.
 */
package com.belroro.lists.general.lines.promo.external

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belroro.databinding.LiGeneralPromoExternalBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralLines
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class GeneralPromoExternalHolder(
    val binding: LiGeneralPromoExternalBinding
) : AbstractHolder<GeneralLines.Line>(binding.root) {
    override fun bind(model: GeneralLines.Line) {
        binding.line = model
        binding.holder = this

        binding.composeContainer.let {
            // The composition is torn down when the row leaves the window or is released from the
            // pool, so a reused holder starts fresh on the next bind.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            it.setContent {
                Theme(false) {
                    // With no badge the themed content is empty, so a reused row shows no stale
                    // badge.
                    if (model.content.hasBadge()) {
                        Badge(
                            model = model.content.badge,
                            style = BadgeStyle.Large,
                            withTime = false,
                        )
                    }
                }
            }
        }
        binding.executePendingBindings()
    }
}
