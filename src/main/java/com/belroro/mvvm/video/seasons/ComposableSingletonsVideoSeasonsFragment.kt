/*
 * Holds one shared composable that renders the content-not-found placeholder inside Theme for the
 * seasons fragment.
 */
package com.belroro.mvvm.video.seasons

import androidx.compose.runtime.Composable

import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.ContentNotFound

internal object ComposableSingletonsVideoSeasonsFragment {
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Theme(false) {
            ContentNotFound()
        }
    }
}
