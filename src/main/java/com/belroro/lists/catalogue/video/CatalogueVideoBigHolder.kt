/*
 * Binds a Video to the big catalogue layout, sets itself as the item click listener and flushes
 * the bindings at once.
 */
package com.belroro.lists.catalogue.video

import com.belroro.databinding.LiCatalogueVideoBigBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.Video

class CatalogueVideoBigHolder(private val binding: LiCatalogueVideoBigBinding) :
    AbstractHolder<Video>(binding.root) {

    override fun bind(model: Video) {
        binding.video = model

        binding.itemClickListener = this

        binding.executePendingBindings()
    }
}
