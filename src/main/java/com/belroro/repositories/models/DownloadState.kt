package com.belroro.repositories.models

enum class DownloadState {
    WAIT_CAPABILITY,        // waiting for download capabilities
    INITIALIZATION,
    QUEUED,
    /**
     * Has no entry in DownloadItem.DESC_TEXT, so its description text is empty.
     */
    HIDDEN,
    COMPLETED,
    IN_PROGRESS,
    PAUSED,
    ERROR,
    NOT_AVAILABLE,
    UNKNOWN // default state of a download item
}
