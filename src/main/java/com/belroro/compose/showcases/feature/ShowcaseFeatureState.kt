/*
 * Immutable pager state holding the banner items, both page counts and the selected index; EMPTY
 * is the all-default value with no items.
 */
package com.belroro.compose.showcases.feature

import com.belroro.entity.ShowcaseFeatureBannerEntity

internal data class ShowcaseFeatureState(
    val items: List<ShowcaseFeatureBannerEntity> = listOf(),
    val pagesCount: Int = 0,
    val realPagesCount: Int = 0,
    val selectedPageIndex: Int = 0,
) {
    companion object {
        val EMPTY = ShowcaseFeatureState()
    }
}
