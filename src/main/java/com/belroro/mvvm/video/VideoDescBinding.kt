/*
 * Contract for a video description section: an expandable flag, the video, and a toggle.
 */
package com.belroro.mvvm.video

import androidx.lifecycle.LiveData
import com.belroro.repositories.models.Video
import com.belroro.utils.MutableSafeLiveData

interface VideoDescBinding {
    val expanded: MutableSafeLiveData<Boolean>
    val video: LiveData<Video>

    fun toggleExpanded()
}
