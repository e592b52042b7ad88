/*
 * Singleton markers carrying the view-type codes 1 and 2 that the adapter gives two-dimensional
 * season and episode rows; these must not collide with the season rows' code.
 */
package com.belroro.lists.catalogue.calendar

import com.belroro.entity.CatalogCalendarItem
import com.belroro.lists.ItemBindingData

sealed class CatalogueCalendarBinding : ItemBindingData<CatalogCalendarItem, CatalogCalendarItem> {
    companion object {}


    object SeasonHolder : CatalogueCalendarBinding()
    object Seasons2dHolder : CatalogueCalendarBinding() {
        const val itemViewType = 0x1
    }

    object EpisodeHolder : CatalogueCalendarBinding() {
        const val itemViewType = 0x2
    }
}
