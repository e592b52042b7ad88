/*
 * Shows one promo episode item in a list row by handing the model and this holder to a data-bound
 * layout.
 */
package com.belroro.lists.general.lines.promo.episodes

import com.belroro.databinding.LiGeneralPromoEpisodesItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPromoEpisodesItem

class GeneralPromoEpisodesItemHolder(
    val binding: LiGeneralPromoEpisodesItemBinding
) : AbstractHolder<GeneralPromoEpisodesItem>(binding.root) {
    override fun bind(model: GeneralPromoEpisodesItem) {
        binding.item = model
        binding.listener = this
        // Applies the bindings now rather than on the next frame.
        binding.executePendingBindings()
    }
}
