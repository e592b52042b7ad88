/*
 * Binds one season row by giving the layout the season and the holder as its click listener, then
 * applying the bindings immediately.
 */
package com.belroro.lists.catalogue.calendar

import com.belroro.databinding.LiCatalogueCalendarSeasonBinding
import com.belroro.entity.CalendarSeasonEntity
import com.belroro.lists.AbstractHolder

class CatalogueCalendarSeasonHolder(val binding: LiCatalogueCalendarSeasonBinding) :
    AbstractHolder<CalendarSeasonEntity>(binding.root) {

    override fun bind(model: CalendarSeasonEntity) {
        binding.season = model
        binding.itemClickListener = this
        binding.executePendingBindings()
    }
}
