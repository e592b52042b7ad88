package com.belroro.entity

/**
 * Sealed, so a when over these items can be exhaustive without else.
 */
sealed interface CatalogCalendarItem
