/*
 * Binds one favorite row. It sets the layout's favorite and click variables, then fills the row's
 * ComposeView with a badge wrapped in Theme(false). Last, it flushes the pending bindings.
 */
package com.belroro.lists.watching.favorites

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belroro.databinding.LiFavoritesBinding
import com.belroro.entity.FavoriteEntity
import com.belroro.lists.AbstractHolder
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class FavoritesHolder(val binding: LiFavoritesBinding) : AbstractHolder<Any>(binding.root) {

    override fun bind(model: Any) {
        val entity = model as FavoriteEntity
        binding.favorite = entity
        binding.clickListener = this

        // Disposes the composition when the view leaves the window or the recycler drops it from
        // the pool. Each bind then calls setContent, which replaces the badge on reused rows.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        binding.composeView.setContent {
            Theme(false) {
                Badge(entity.badge, BadgeStyle.Normal, true)
            }
        }

        // Applies the bindings at once, so a reused row shows the new entity before layout rather
        // than on a later frame.
        binding.executePendingBindings()
    }
}
