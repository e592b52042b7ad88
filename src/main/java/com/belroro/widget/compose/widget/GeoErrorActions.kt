/*
 * The user actions that the geo error layout passes to the view model's onAction.
 */
package com.belroro.widget.compose.widget

sealed interface GeoErrorActions {
    data object OnRefresh : GeoErrorActions
    data object OnDescriptionClick : GeoErrorActions
}
