package com.belroro.lists.general.banner

import com.belroro.databinding.LiGeneralBannerStandardBinding
import com.belroro.entity.GeneralBannerEntity
import com.belroro.lists.AbstractHolder

class GeneralBannerHolderStandard(
    private val binding: LiGeneralBannerStandardBinding
) : AbstractHolder<GeneralBannerEntity>(
    binding.root
) {

    override fun bind(model: GeneralBannerEntity) {
        binding.setEntity(model)
        binding.setItemClickListener(this)
        updateHighlight(model.isFavorite)
        binding.executePendingBindings()
    }

    /**
     * Keeps item in step with the shown highlight; item is left untouched when it is null.
     */
    fun updateHighlight(flag: Boolean) {
        binding.setFlag(flag)
        item?.let { item = it.copy(isFavorite = flag) }
    }
}
