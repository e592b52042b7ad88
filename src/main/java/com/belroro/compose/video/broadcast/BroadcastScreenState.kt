/*
 * Immutable UI state for the broadcast screen, where every field has a default so a screen can
 * start with no data and no error.
 */
package com.belroro.compose.video.broadcast

import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

data class BroadcastScreenState(
    val lines: List<ShowcaseLine> = listOf(),
    val feature: List<ShowcaseFeatureBannerEntity> = listOf(),
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val isProxy: Boolean = false,
    val name: String = "",
    val slug: String = ""
) {
    companion object {
        /**
         * A shared all-default instance with no lines or banners, not refreshing, no network error
         * and not proxied.
         */
        val EMPTY = BroadcastScreenState()
    }
}
