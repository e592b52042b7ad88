/*
 * Sealed base of search result lines, and every subclass must supply a subtype string.
 */
package com.belroro.core.network.api.models.search.result

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class SearchResultLineApi {
    abstract val subtype: String
}
