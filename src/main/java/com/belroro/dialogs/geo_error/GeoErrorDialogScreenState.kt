/*
 * Immutable dialog screen state, changed by copy; isLoading starts false.
 */
package com.belroro.dialogs.geo_error

data class GeoErrorDialogScreenState(
    val isLoading: Boolean = false,
)
