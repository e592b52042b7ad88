/*
 * Binds one filter row's title and selected flag to the layout and makes the holder the layout's
 * listener.
 */
package com.belroro.lists.filters

import com.belroro.databinding.LiCatalogueFilterBinding
import com.belroro.entity.VideoFilterItem
import com.belroro.lists.AbstractHolder

class VideoFilterHolder(private val binding: LiCatalogueFilterBinding) : AbstractHolder<VideoFilterItem>(binding.root) {

    override fun bind(model: VideoFilterItem) {
        // Destructuring is positional: the first two components of VideoFilterItem are read as
        // title and selected.
        val (title, selected) = model
        binding.title = title
        binding.selected = selected
        binding.listener = this
        binding.executePendingBindings()
    }
}
