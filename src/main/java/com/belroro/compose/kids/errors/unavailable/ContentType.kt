package com.belroro.compose.kids.errors.unavailable

import androidx.annotation.StringRes
import com.belroro.R

/**
 * What the kid profile was denied: a single item (video, collection, broadcast) or a whole
 * section (catalogue page, channel, purchase, watching page).
 */
enum class ContentType {
    CONTENT_ITEM,
    CONTENT_SECTION;

    /**
     * The title the tablet layout shows for this kind of content.
     */
    @StringRes
    fun resId(): Int = when (this) {
        CONTENT_ITEM -> R.string.kids_profile_content_unavailable_title
        CONTENT_SECTION -> R.string.kids_profile_section_unavailable_title
    }
}
