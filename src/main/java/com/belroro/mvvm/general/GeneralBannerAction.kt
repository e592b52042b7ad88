/*
 * Banner events sent from the general screen's list, each carrying the banner and its index. The
 * interface is not sealed, so a when over it needs an else branch.
 */
package com.belroro.mvvm.general

import com.belroro.entity.GeneralBannerEntity

interface GeneralBannerAction {
    data class OnBannerClick(val model: GeneralBannerEntity, val index: Int): GeneralBannerAction

    data class OnButtonClick(val model: GeneralBannerEntity, val index: Int): GeneralBannerAction

    data class OnFavoriteClick(val model: GeneralBannerEntity, val index: Int): GeneralBannerAction
}
