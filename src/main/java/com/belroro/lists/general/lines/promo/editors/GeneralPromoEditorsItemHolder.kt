/*
 * Binds one LineItem by setting it and this holder as layout variables, then runs
 * executePendingBindings so the views show the item before the row is drawn.
 */
package com.belroro.lists.general.lines.promo.editors

import com.belroro.databinding.LiGeneralPromoEditorsItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem

class GeneralPromoEditorsItemHolder(
    private val binding: LiGeneralPromoEditorsItemBinding
) : AbstractHolder<LineItem>(binding.root) {

    override fun bind(model: LineItem) {
        binding.setViewModel(model)
        binding.setViewHolder(this)
        binding.executePendingBindings()
    }
}
