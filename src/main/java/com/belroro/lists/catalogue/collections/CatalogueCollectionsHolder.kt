package com.belroro.lists.catalogue.collections

import com.belroro.databinding.LiCatalogueCollectionsBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.VideoCollection

class CatalogueCollectionsHolder(val binding: LiCatalogueCollectionsBinding) : AbstractHolder<Any>(binding.root) {
    override fun bind(model: Any) {
        // Any model that is not a VideoCollection throws ClassCastException here.
        val collection = model as VideoCollection

        binding.listener = this
        binding.collection = collection
        // Binds now so a recycled row never shows the previous collection.
        binding.executePendingBindings()
    }
}
