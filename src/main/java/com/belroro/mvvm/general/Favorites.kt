/*
 * Immutable holder of two flags, isFavorite and inProgress, both defaulting to false.
 */
package com.belroro.mvvm.general

data class Favorites(val isFavorite: Boolean = false, val inProgress: Boolean = false)
