/*
 * Binds a GeneralPromoSubjectItem to the cover layout. It gives the layout both the item and this
 * holder, then runs pending bindings at once so the view updates now rather than on the next
 * frame.
 */
package com.belroro.lists.general.lines.promo.subject

import com.belroro.databinding.LiGeneralPromoSubjectCoverBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPromoSubjectItem

class GeneralPromoSubjectCoverHolder(
    private val binding: LiGeneralPromoSubjectCoverBinding
) : AbstractHolder<GeneralPromoSubjectItem>(binding.root) {

    override fun bind(model: GeneralPromoSubjectItem) {
        binding.item = model
        binding.holder = this
        binding.executePendingBindings()
    }
}
