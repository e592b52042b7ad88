/*
 * Shows one ordinary partner entry. bind passes both the item and this holder to the layout
 * binding, so layout expressions can call back into the holder.
 */
package com.belroro.lists.general.lines.partner

import com.belroro.databinding.LiGeneralVideoPartnerItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPartnerItem

class GeneralVideoPartnerItemHolder(val binding: LiGeneralVideoPartnerItemBinding) :
    AbstractHolder<GeneralPartnerItem>(binding.root) {

    override fun bind(model: GeneralPartnerItem) {
        binding.item = model
        binding.holder = this

        binding.executePendingBindings()
    }

}
