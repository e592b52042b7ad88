package com.belroro.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Colours the refresh spinner and starts it offsetTop pixels down (e.g. below the status bar),
 * keeping its end offset.
 */
fun SwipeRefreshLayout.setupProgress(contentColors: IntArray, backgroundColor: Int, offsetTop: Int) {
    setProgressViewOffset(false, offsetTop, progressViewEndOffset)
    setProgressBackgroundColorSchemeColor(backgroundColor)
    setColorSchemeColors(*contentColors)
}
