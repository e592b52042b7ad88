/*
 * Binds one LineItem into a search row and sets the holder itself as the row's click listener. It
 * applies the binding immediately so reused rows show current data.
 */
package com.belroro.lists.search

import com.belroro.databinding.LiSearchCommonItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem

class SearchResultCommonHolder(binding: LiSearchCommonItemBinding) : AbstractHolder<LineItem>(binding.root) {

    val binding: LiSearchCommonItemBinding = binding

    override fun bind(model: LineItem) {
        binding.lineItem = model
        binding.itemClickListener = this
        binding.executePendingBindings()
    }

}
