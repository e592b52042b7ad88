/*
 * Binds one CatalogueVideo into its row layout and applies the binding at once, so a reused row
 * never briefly shows the previous video.
 */
package com.belroro.lists.onboarding.ftu

import com.belroro.databinding.LiFtuRateBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.CatalogueVideo

class FtuRateHolder(binding: LiFtuRateBinding) : AbstractHolder<CatalogueVideo>(binding.root) {

    val binding: LiFtuRateBinding = binding

    override fun bind(model: CatalogueVideo) {
        this.binding.video = model
        this.binding.executePendingBindings()
    }

}
