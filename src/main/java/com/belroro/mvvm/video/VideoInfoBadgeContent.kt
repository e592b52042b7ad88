/*
 * Composable function object that observes the video LiveData of the fragment's view model and
 * recomposes to draw the video's badge.
 */
package com.belroro.mvvm.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle

class VideoInfoBadgeContent(
    private val fragment: VideoInfoFragment
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        (fragment.getViewModel() as VideoInfoViewModel)
            .video
            .observeAsState().value
            ?.run {
                // Draws nothing while the video is still null or has no badge.
                if (hasBadge())
                    Badge(badge, BadgeStyle.Large, false)
            }
    }
}
