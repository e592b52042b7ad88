/*
 * Binds a retention user banner into its layout, with the holder as the layout's click listener.
 * The bindings are applied at once, so a recycled row never shows the previous banner.
 */
package com.belroro.lists.general.lines.retention

import androidx.lifecycle.Observer
import com.belroro.databinding.LiGeneralRetentionBannerBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralLines

class GeneralRetentionUserBannerHolder(private val binding: LiGeneralRetentionBannerBinding) : AbstractHolder<GeneralLines.RetentionUserBanner>(binding.root) {

    val bannerObserver = Observer<Any?> { }

    override fun bind(model: GeneralLines.RetentionUserBanner) {
        binding.banner = model
        binding.itemClickListener = this
        binding.executePendingBindings()
    }
}
