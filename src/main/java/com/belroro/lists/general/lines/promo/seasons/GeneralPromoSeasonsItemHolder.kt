/*
 * Binds a plain promo seasons item to its data-bound layout, handing the layout both the item and
 * this holder, then applying the bindings at once.
 */
package com.belroro.lists.general.lines.promo.seasons

import com.belroro.databinding.LiGeneralPromoSeasonsItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPromoSeasonsItem

class GeneralPromoSeasonsItemHolder(
    val binding: LiGeneralPromoSeasonsItemBinding
) : AbstractHolder<GeneralPromoSeasonsItem>(binding.root) {

    override fun bind(item: GeneralPromoSeasonsItem) {

        binding.setItem(item)
        binding.setHolder(this)
        binding.executePendingBindings()
    }
}
