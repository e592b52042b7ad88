package com.belroro.utils

/**
 * Passes contentId first, then licenseId, to the repository's getLicense.
 */
private suspend inline fun getLicense(
    helper: DownloadHelper,
    contentId: String,
    licenseId: String
) = helper.licenseRepository.getLicense(
    contentId,
    licenseId
)
