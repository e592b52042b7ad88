/*
 * Binds one VideoCollectionLineItem into its search row and sets the holder itself as the layout's
 * click listener. It applies the binding immediately so recycled rows show current data.
 */
package com.belroro.lists.search

import com.belroro.databinding.LiSearchCollectionsBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.VideoCollectionLineItem

class SearchCollectionHolder(binding: LiSearchCollectionsBinding) : AbstractHolder<VideoCollectionLineItem>(binding.root) {

    val binding: LiSearchCollectionsBinding = binding

    override fun bind(model: VideoCollectionLineItem) {
        binding.itemClickListener = this
        binding.collectionItem = model
        binding.executePendingBindings()
    }

}
