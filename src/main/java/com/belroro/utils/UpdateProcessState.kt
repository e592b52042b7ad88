package com.belroro.utils

/** What the update flow reports: the new version is downloaded, or the download failed. */
sealed interface UpdateProcessState {
    data object UpdateFileDownloaded : UpdateProcessState

    data object UpdateFileDownloadFail : UpdateProcessState
}
