/*
 * Video storage options, disabled, request or automatic, each carrying a title string resource.
 */
package com.belroro.repositories.settings

import com.belroro.R

import androidx.annotation.StringRes

enum class VideoStorageBehavior(@StringRes val title: Int) {
    DISABLED(title = R.string.cache_video_storage_behavior_disabled),
    REQUEST(title = R.string.cache_video_storage_behavior_ask),
    AUTO(title = R.string.cache_video_storage_behavior_auto);
}
