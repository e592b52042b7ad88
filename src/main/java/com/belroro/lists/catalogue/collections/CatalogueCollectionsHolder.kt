/*
 * Binds one collection row by setting the holder as the layout's listener and the model as its
 * data, then flushing bindings at once so the row is current before layout.
 */
package com.belroro.lists.catalogue.collections

import com.belroro.databinding.LiCatalogueCollectionsBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.VideoCollection

class CatalogueCollectionsHolder(val binding: LiCatalogueCollectionsBinding) : AbstractHolder<VideoCollection>(binding.root) {
    override fun bind(model: VideoCollection) {
        val collection = model

        binding.listener = this
        binding.collection = collection
        binding.executePendingBindings()
    }
}
