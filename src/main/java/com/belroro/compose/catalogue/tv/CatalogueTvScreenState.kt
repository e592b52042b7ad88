/*
 * Internal UI state for the catalogue TV screen; EMPTY is one shared default instance with no
 * groups, no network error and refreshing off.
 */
package com.belroro.compose.catalogue.tv

import com.belroro.entity.CatalogueTvEntity
import com.belroro.repositories.NetErrorType

internal data class CatalogueTvScreenState(
    val groups: List<CatalogueTvEntity> = emptyList(),
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val isRefreshing: Boolean = false,
    val isProxy: Boolean = false,
) {
    companion object {
        val EMPTY = CatalogueTvScreenState()
    }
}
