/*
 * Binds one LineItem into its data-binding row layout and passes the holder itself as the click
 * listener.
 */
package com.belroro.lists.video.collection

import com.belroro.databinding.LiCollectionItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem

class CollectionItemHolder(val binding: LiCollectionItemBinding) : AbstractHolder<Any>(binding.root) {
    override fun bind(model: Any) {
        (model as LineItem).let {
            binding.lineItem = it
            binding.itemClickListener = this
        }
        binding.executePendingBindings()
    }
}
