package com.belroro.mvvm.video

import com.belroro.compose.kids.errors.unavailable.ContentType
import com.belroro.repositories.models.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun CoroutineScope.refreshRoute(model: VideoInfoViewModel) {
    model.router.close()
    // A signed-in account reopens the title; a guest gets the unavailable screen.
    if (model.accountManager.accountFlow.value != Account.EMPTY) {
        model.router.openContentById(model.videoId)
    } else {
        model.router.openUnavailable(ContentType.CONTENT_ITEM)
    }
    // Cancels the receiving scope after navigating.
    cancel()
}
