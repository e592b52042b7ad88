/*
 * Binds a GeneralPromoSubjectItem to the plain item row layout. It gives the layout both the item
 * and this holder, then runs pending bindings at once so the row is current immediately.
 */
package com.belroro.lists.general.lines.promo.subject

import com.belroro.databinding.LiGeneralPromoSubjectItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPromoSubjectItem

class GeneralPromoSubjectItemHolder(
    private val binding: LiGeneralPromoSubjectItemBinding
) : AbstractHolder<GeneralPromoSubjectItem>(binding.root) {

    override fun bind(model: GeneralPromoSubjectItem) {
        binding.item = model
        binding.holder = this

        binding.executePendingBindings()
    }
}
