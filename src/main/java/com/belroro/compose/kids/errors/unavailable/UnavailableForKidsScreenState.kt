/*
 * Holds what the unavailable-for-kids screen draws: the profiles to choose from, the denied
 * content kind and a network error. The defaults are no profiles, a section and no error.
 */
package com.belroro.compose.kids.errors.unavailable

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.Profile

data class UnavailableForKidsScreenState(
    val profiles: List<Profile> = emptyList(),
    val contentType: ContentType = ContentType.CONTENT_SECTION,
    val netErrorType: NetErrorType = NetErrorType.NO_ERROR,
) {
    /**
     * The tablet title follows the denied content's kind.
     */
    val titleResource: ContentType
        get() = contentType

    companion object {
        val initialState = UnavailableForKidsScreenState()
    }
}
