/*
 * Binds one TV channel search result to its layout, passing itself as the layout's listener and
 * running pending bindings at once so the views show the item immediately.
 */
package com.belroro.lists.search

import com.belroro.databinding.LiSearchTvChannelItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPartnerItem

class SearchTvChannelItemHolder(val binding: LiSearchTvChannelItemBinding) :
    AbstractHolder<GeneralPartnerItem>(binding.root) {

    override fun bind(model: GeneralPartnerItem) {
        val item: GeneralPartnerItem = model
        binding.item = item
        binding.listener = this
        binding.executePendingBindings()
    }

}
