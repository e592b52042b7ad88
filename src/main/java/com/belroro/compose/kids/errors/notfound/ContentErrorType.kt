package com.belroro.compose.kids.errors.notfound

import androidx.annotation.StringRes
import com.belroro.R

/**
 * Why content could not be shown to the current (kid) profile. Travels in the fragment arguments
 * and in ContentErrorScreen, so it is an enum (Serializable) like the other error types.
 */
enum class ContentErrorType {
    UNKNOWN,
    CONTENT_UNAVAILABLE,
    PAGE_NOT_FOUND;

    /**
     * The description shown under the error title.
     */
    @StringRes
    fun messageText(): Int = when (this) {
        CONTENT_UNAVAILABLE -> R.string.kid_profile_content_unavailable_content_item
        PAGE_NOT_FOUND -> R.string.kid_profile_content_unavailable_content_section
        UNKNOWN -> R.string.compose_error_description
    }
}
