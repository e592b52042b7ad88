/*
 * Binds one image-style popular video: it sets the video and itself as click listener, then
 * applies the bindings at once.
 */
package com.belroro.lists.search

import com.belroro.databinding.LiSearchImagesBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.CatalogueVideo

class SearchPopularImagesHolder(val binding: LiSearchImagesBinding) : AbstractHolder<CatalogueVideo>(binding.root) {

    override fun bind(model: CatalogueVideo) {
        binding.video = model
        binding.itemClickListener = this
        binding.executePendingBindings()
    }
}
