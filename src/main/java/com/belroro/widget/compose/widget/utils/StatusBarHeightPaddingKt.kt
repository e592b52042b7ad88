/*
 * On Android 10 and below, reads the platform status_bar_height dimension by name and pads the top
 * by it, with zero when it is missing; newer versions use statusBarsPadding.
 */
package com.belroro.widget.compose.widget.utils

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@SuppressLint("DiscouragedApi", "InternalInsetResource")
@Composable
fun Modifier.statusBarPadding(): Modifier =
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        val resources = LocalContext.current.resources
        // Name lookup returns 0 when the resource does not exist, which the check below turns into
        // zero padding.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId != 0) {
            resources.getDimensionPixelSize(resourceId).toDp()
        } else {
            0.toDp()
        }
        padding(top = statusBarHeight)
    } else {
        // Pads by the status bar window insets that Compose supplies.
        statusBarsPadding()
    }
