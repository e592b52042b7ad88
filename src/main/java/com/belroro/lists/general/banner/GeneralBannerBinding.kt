/*
 * Maps a banner entity to its RecyclerView view type: standard banners keep the base value 0, and
 * promo banners override it with 1.
 */
package com.belroro.lists.general.banner

import com.belroro.entity.GeneralBannerEntity
import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.BannerType

sealed class GeneralBannerBinding :
  ItemBindingData<GeneralBannerEntity, GeneralBannerEntity> {

  open val viewType: Int get() = 0

  object GeneralBannerPromoHolder : GeneralBannerBinding() {
    override val viewType get() = 1
  }

  object GeneralBannerStandardHolder : GeneralBannerBinding()

  companion object {
    /**
     * Any banner type other than STANDART or PROMO throws, just as the adapter rejects any view
     * type other than these two.
     */
    fun viewTypeOf(item: GeneralBannerEntity) = when (item.bannerType) {
      BannerType.STANDART -> GeneralBannerStandardHolder.viewType
      BannerType.PROMO -> GeneralBannerPromoHolder.viewType
      else -> throw IllegalArgumentException("Unknown view type")
    }
  }
}
