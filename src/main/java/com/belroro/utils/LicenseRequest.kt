package com.belroro.utils

/**
 * Passes contentId first, then licenseId, to the licence downloader.
 */
private suspend inline fun getLicense(
    helper: DownloadHelper,
    contentId: String,
    licenseId: String
) = helper.licenseDownloader.downloadLicense(
    contentId,
    licenseId
)
