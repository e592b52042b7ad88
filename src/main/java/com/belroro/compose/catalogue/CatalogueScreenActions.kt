/*
 * Actions the catalogue content reports; OnTabSelect carries the chosen tab index.
 */
package com.belroro.compose.catalogue

sealed interface CatalogueScreenActions {
    data class OnTabSelect(val index: Int) : CatalogueScreenActions
}
