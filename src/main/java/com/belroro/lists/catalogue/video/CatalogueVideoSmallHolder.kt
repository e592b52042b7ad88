/*
 * Binds a CatalogueVideo to the small catalogue layout, which is used for view type 0, and sets
 * the holder itself as the item click listener.
 */
package com.belroro.lists.catalogue.video

import com.belroro.databinding.LiCatalogueVideoSmallBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.CatalogueVideo

class CatalogueVideoSmallHolder(private val binding: LiCatalogueVideoSmallBinding) :
    AbstractHolder<CatalogueVideo>(binding.root) {

    override fun bind(model: CatalogueVideo) {
        binding.video = model

        binding.itemClickListener = this

        binding.executePendingBindings()
    }
}
