/*
 * Resolves a video's parent content id, then has the router open index with it.
 */
package com.belroro.mvvm.general

suspend fun GeneralViewModel.openVideoContent(
    videoId: Long,
    index: Int
) {
    val parentId = getParentContentId(videoId)
    router.openItemAt(index, parentId)
}
