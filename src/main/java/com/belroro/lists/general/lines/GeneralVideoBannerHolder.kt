package com.belroro.lists.general.lines

import com.belroro.databinding.LiGeneralVideoBannerBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralLines

/**
 * ViewHolder for a banner line
 *
 * Extends from [AbstractHolder].
 *
 * @property binding layout binding instance [LiGeneralVideoBannerBinding]
 */
class GeneralVideoBannerHolder(
    private val binding: LiGeneralVideoBannerBinding,
) : AbstractHolder<GeneralLines.Banner>(binding.root) {
    /**
     * The holder itself is set as the layout's listener, so clicks in the banner layout go back
     * through this holder.
     */
    override fun bind(model: GeneralLines.Banner) {
        binding.apply {
            setBanner(model)
            setHolder(this@GeneralVideoBannerHolder)
            // Applies the new data immediately rather than on the next frame, so a recycled row
            // never shows the previous banner.
            executePendingBindings()
        }
    }
}
