/*
 * Binds one episode row by giving the layout the row's adapter position, the episode and the
 * holder as click listener, then applying the bindings at once.
 */
package com.belroro.lists.catalogue.calendar

import com.belroro.databinding.LiCatalogueCalendarEpisodeBinding
import com.belroro.entity.CalendarEpisodeEntity
import com.belroro.lists.AbstractHolder

class CatalogueCalendarEpisodeHolder(
    val binding: LiCatalogueCalendarEpisodeBinding
) :
    AbstractHolder<CalendarEpisodeEntity>(binding.root) {

    override fun bind(model: CalendarEpisodeEntity) {
        binding.position = absoluteAdapterPosition
        binding.episode = model
        binding.itemClickListener = this
        binding.executePendingBindings()
    }
}
