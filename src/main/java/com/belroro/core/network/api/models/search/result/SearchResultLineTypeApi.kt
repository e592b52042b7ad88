/*
 * Sealed serializable base with no members, used as the type field of SearchResultLineUnknownApi.
 */
package com.belroro.core.network.api.models.search.result

import kotlinx.serialization.Serializable

@Serializable
sealed class SearchResultLineTypeApi {

}
