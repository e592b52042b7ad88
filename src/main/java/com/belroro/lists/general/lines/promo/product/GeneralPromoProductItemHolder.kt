/*
 * Binds one product entry to its data-bound row, exposing the item and this holder to the layout
 * and flushing bindings at once.
 */
package com.belroro.lists.general.lines.promo.product

import com.belroro.databinding.LiGeneralPromoProductItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem

class GeneralPromoProductItemHolder(
    val binding: LiGeneralPromoProductItemBinding
) : AbstractHolder<LineItem>(binding.root) {
    override fun bind(model: LineItem) {
        binding.lineItem = model
        binding.holder = this

        binding.executePendingBindings()
    }
}
