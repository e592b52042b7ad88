/*
 * Events from a feature banner: taps on the banner, its button or its favorite, each with the
 * banner and its index, and page changes with the new index.
 */
package com.belroro.compose.showcases.feature

import com.belroro.entity.ShowcaseFeatureBannerEntity

sealed interface ShowcaseFeatureAction {
	data class OnBannerClick(val model: ShowcaseFeatureBannerEntity, val index: Int) : ShowcaseFeatureAction
	data class OnButtonClick(val model: ShowcaseFeatureBannerEntity, val index: Int) : ShowcaseFeatureAction
	data class OnFavoriteClick(val model: ShowcaseFeatureBannerEntity, val index: Int) : ShowcaseFeatureAction
	data class OnPageChanged(val index: Int) : ShowcaseFeatureAction
}
