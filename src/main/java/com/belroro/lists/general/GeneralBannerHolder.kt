/*
 * Binds a general banner row by setting the model and this holder on the layout and passing the
 * favorite frame to expandHitAreaTo. It then flushes bindings so the new data shows immediately.
 */
package com.belroro.lists.general

import com.belroro.databinding.LiGeneralBannerBinding
import com.belroro.extensions.expandHitAreaTo
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralBanner

class GeneralBannerHolder constructor(val binding: LiGeneralBannerBinding) :
    AbstractHolder<GeneralBanner>(binding.root) {

    override fun bind(data: GeneralBanner) {
        binding.setModel(data)
        binding.setHolder(this)
        binding.liGeneralBannerBtnFavorite.expandHitAreaTo(binding.liGeneralBannerBtnFavoriteFrame)
        binding.executePendingBindings()
    }

}
