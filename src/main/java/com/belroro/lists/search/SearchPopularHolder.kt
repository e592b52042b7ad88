/*
 * Binds one popular-video row: it sets the video and itself as click listener, then applies the
 * bindings at once.
 */
package com.belroro.lists.search

import com.belroro.databinding.LiSearchPopularBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.CatalogueVideo

class SearchPopularHolder(val binding: LiSearchPopularBinding) : AbstractHolder<CatalogueVideo>(binding.root) {

    override fun bind(model: CatalogueVideo) {
        binding.video = model
        binding.itemClickListener = this
        binding.executePendingBindings()
    }
}
