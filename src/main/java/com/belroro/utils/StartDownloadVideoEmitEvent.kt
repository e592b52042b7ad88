package com.belroro.utils

// Notifies listeners that a video download has been started.
internal fun DownloadHelper.emitStartDownloadVideoEvent() {
    // Carries no data; listeners only learn that a download start happened.
    refreshDownloadsProducer.refreshDownloads.emit(Unit)
}
