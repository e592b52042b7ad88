/*
 * Common sealed base type for serializable search result line items.
 */
package ru.obverix.core.network.api.models.search.lineitems

import kotlinx.serialization.Serializable

@Serializable
sealed interface SearchResultItemApi {

    val id: Long
}
