/*
 * Binds a banner entry of the video feed by setting it on the layout binding and flushing pending
 * bindings right away.
 */
package com.belroro.lists.general

import com.belroro.databinding.LiGeneralVideoBannerBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralLines

class GeneralVideoBannerHolder(val binding: LiGeneralVideoBannerBinding) :
    AbstractHolder<GeneralLines.Banner>(binding.root) {

    override fun bind(data: GeneralLines.Banner) {
        binding.setBanner(data)
        binding.executePendingBindings()
    }
}
