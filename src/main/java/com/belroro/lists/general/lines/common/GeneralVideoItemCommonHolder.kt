/*
 * Binds a LineItem row. The item and this holder go into the data binding layout, and an embedded
 * Compose view draws the item's badge. bind casts the model, so any other type throws
 * ClassCastException.
 */
package com.belroro.lists.general.lines.common

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belroro.databinding.LiGeneralVideoItemCommonBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class GeneralVideoItemCommonHolder(
    private val binding: LiGeneralVideoItemCommonBinding
) : AbstractHolder<Any>(binding.root) {

    override fun bind(model: Any) {
        model as LineItem
        binding.item = model
        binding.holder = this
        binding.composeView.apply {
            // Disposes the composition when the view detaches or the RecyclerView pool releases
            // it, so recycled rows don't hold on to old compositions.
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                Theme(false) {
                    Badge(model.badge, BadgeStyle.Normal, true)
                }
            }
        }
        // Applies the bindings now instead of on the next frame, so a reused row doesn't briefly
        // show the previous item.
        binding.executePendingBindings()
    }
}
