/*
 * Gives each row kind of the video feed a fixed view type: 0 for lines, 1 for banners and 2 for
 * ratings. GeneralVideoAdapter reads these in both directions, so the values must stay distinct.
 */
package com.belroro.lists.general

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.GeneralVideoListItem

sealed class GeneralVideoBinding : ItemBindingData<GeneralVideoListItem, GeneralVideoListItem> {

    abstract val viewType: Int

    companion object;

    object VideoCommonHolder : GeneralVideoBinding() {
        override val viewType: Int = 0
    }

    object VideoBannerHolder : GeneralVideoBinding() {
        override val viewType: Int = 1
    }

    object VideoRatingHolder : GeneralVideoBinding() {
        override val viewType: Int = 2
    }

}
