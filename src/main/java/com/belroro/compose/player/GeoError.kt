/*
 * Holds whether the geo error is shown and whether it is loading.
 */
package com.belroro.compose.player

data class GeoError(
    val show: Boolean = false,
    val isLoading: Boolean = false,
)
