/*
 * Shows a two-dimensional season row as a horizontal inner list backed by another
 * CatalogueCalendarAdapter. The holder acts as that inner adapter's click listener and forwards
 * each click to the listener the outer adapter gave it, so taps on nested rows reach the same
 * handler as top-level rows.
 */
package com.belroro.lists.catalogue.calendar

import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.databinding.LiCatalogueCalendarSeason2dBinding
import com.belroro.entity.CalendarSeasonEntity2d
import com.belroro.entity.CatalogCalendarItem
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener

class CatalogueCalendarSeason2dHolder(val binding: LiCatalogueCalendarSeason2dBinding) :
    AbstractHolder<CalendarSeasonEntity2d>(binding.root), OnItemClickListener<CatalogCalendarItem> {


    /**
     * The adapter sets the base listener with its own item type; the calendar's listener takes
     * any calendar row, so the inner rows' clicks go to it.
     */
    @Suppress("UNCHECKED_CAST")
    private val itemListener: OnItemClickListener<CatalogCalendarItem>?
        get() = listener as OnItemClickListener<CatalogCalendarItem>?


    private var adapter: CatalogueCalendarAdapter? = null

    override fun onItemLongClick(
        oldPosition: Int,
        newPosition: Int,
        data: CatalogCalendarItem
    ) {
    }

    override fun bind(model: CalendarSeasonEntity2d) {

        // The inner adapter and layout manager are set up once per holder; later binds of a
        // recycled holder only submit a new list.
        if (adapter == null) {

            adapter = CatalogueCalendarAdapter(this).apply {
                setHasStableIds(true)
            }

            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@CatalogueCalendarSeason2dHolder.adapter
                // With no item animator, inner rows do not animate each time a list is
                // resubmitted.
                itemAnimator = null
            }
        }
        adapter?.submitList(model.seasons)
        // The title counts as present only with a nonzero id, at least one season and a non-empty
        // date; for example, an id of 0 makes the row expanded.
        val isTitlePresent = model.id != 0L
                && model.seasons.isNotEmpty() && model.date.isNotEmpty()
        binding.setExpanded(!isTitlePresent)
        binding.setTitle(model.date)
        binding.executePendingBindings()
    }

    override fun onItemClick(
        position: Int,
        newPosition: Int,
        data: CatalogCalendarItem
    ) {
        itemListener?.onItemClick(position, newPosition, data)
    }
}
