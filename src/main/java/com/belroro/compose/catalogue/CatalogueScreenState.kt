/*
 * Immutable catalogue UI state whose defaults give no tabs, selected indexes of -1 and an empty
 * bundle, shared as EMPTY.
 */
package com.belroro.compose.catalogue

import android.os.Bundle

data class CatalogueScreenState(
    val tabs: List<CatalogueTab> = emptyList(),
    val selectedTab: Int = -1,
    val defaultSelectedTab: Int = -1,
    val screenData: Bundle = Bundle(0)
) {
    companion object {
        val EMPTY = CatalogueScreenState()
    }
}
