/*
 * Shows one cover-type partner entry by handing the GeneralPartnerItem to the generated layout
 * binding.
 */
package com.belroro.lists.general.lines.partner

import com.belroro.databinding.LiGeneralVideoPartnerCoverBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralPartnerItem

class GeneralVideoPartnerCoverHolder(val binding: LiGeneralVideoPartnerCoverBinding) :
    AbstractHolder<GeneralPartnerItem>(binding.root) {

    override fun bind(model: GeneralPartnerItem) {
        binding.item = model
        // Runs the pending binding expressions now rather than on the next frame, so a reused view
        // never shows the previous item.
        binding.executePendingBindings()
    }

}
