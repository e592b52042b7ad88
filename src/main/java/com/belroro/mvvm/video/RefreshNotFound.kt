/*
 * Closes the current route and opens the content-not-found error screen.
 */
package com.belroro.mvvm.video

import com.belroro.compose.errors.pbo.PboErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun CoroutineScope.refreshNotFound(model: VideoInfoViewModel) {
    model.router.close()
    model.router.openPboError(PboErrorType.CONTENT_NOT_FOUND)
    // Cancelling the receiver scope after navigating stops its remaining work.
    cancel()
}
