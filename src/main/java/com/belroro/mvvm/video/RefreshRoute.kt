package com.belroro.mvvm.video

import com.belroro.compose.kids.errors.unavailable.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun CoroutineScope.refreshRoute(model: VideoInfoViewModel) {
    model.router.closeScreen(null, null)
    // Comparing with true makes a null authorized state count as unauthorized.
    if (model.accountManager.authorizedState().d() == true) {
        model.router.openContent(
            contentId = model.videoId,
            catalogueType = model.catalogueType.getValue()
        )
    } else {
        model.router.showContentUnavailable(ContentType.CONTENT_ITEM)
    }
    // Cancels the receiving scope after navigating.
    cancel()
}
