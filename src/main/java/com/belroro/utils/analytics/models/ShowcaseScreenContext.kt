package com.belroro.utils.analytics.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A simple data class that provides [urlPath] and the [ScreenType] of a showcase screen
 */
@Parcelize
data class ShowcaseScreenContext(
    override val urlPath: String = "",
    val screenType: ScreenType = ScreenType.Unknown,
) : AnalyticsScreenContext {
    /**
     * Each screen type is Parcelable itself so the whole context can be parcelled; Unknown is used
     * when none is given.
     */
    sealed interface ScreenType : Parcelable {
        @Parcelize
        data object General : ScreenType
        @Parcelize
        data object Search : ScreenType
        @Parcelize
        data object Broadcast : ScreenType
        @Parcelize
        data object Unknown : ScreenType
    }
}
