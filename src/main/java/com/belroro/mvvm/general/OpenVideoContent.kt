package com.belroro.mvvm.general

suspend fun GeneralViewModel.openVideoContent(
    videoId: Long,
    index: Int
) {
    val parentId = getParentContentId(videoId)
    // The index is shifted down by one, so index 1 opens season 0.
    router.openSeason(index - 1, parentId)
}
