package com.belroro.utils

import com.belroro.repositories.models.DownloadItem

// Deletes the given items one after another.
private suspend fun batchDeleteDownload(
    items: List<DownloadItem>,
    helper: DownloadHelper
) {
    // Items are deleted in list order; an empty list does nothing.
    for (item in items) {
        helper.deleteDownloadItem(item)
    }
}
