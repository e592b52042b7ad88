/*
 * Binds one channel cell: the entity becomes the layout's item and the holder its click listener.
 * Bindings are then flushed at once.
 */
package com.belroro.lists.catalogue.tv

import com.belroro.databinding.LiCatalogueTvItemBinding
import com.belroro.entity.CatalogueTvEntity
import com.belroro.lists.AbstractHolder

class CatalogueTvChannelsHolder(val binding: LiCatalogueTvItemBinding) : AbstractHolder<CatalogueTvEntity>(binding.root) {
    override fun bind(model: CatalogueTvEntity) {
        binding.item = model
        binding.itemClickListener = this
        binding.executePendingBindings()
    }
}
