/*
 * Feeds a mixed calendar list of season, two-dimensional season and episode rows into a
 * RecyclerView. getItemViewType reads each row from the differ's current list and picks a
 * view-type code from the row's class, and createItemHolder turns that code back into the matching
 * holder with an inflated data-binding layout. ITEM_COMPARATOR tells DiffUtil which rows are the
 * same and whether their contents changed. The codes returned by getItemViewType and the codes
 * matched in createItemHolder must stay in step.
 */
package com.belroro.lists.catalogue.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiCatalogueCalendarEpisodeBinding
import com.belroro.databinding.LiCatalogueCalendarSeason2dBinding
import com.belroro.databinding.LiCatalogueCalendarSeasonBinding
import com.belroro.entity.CalendarEpisodeEntity
import com.belroro.entity.CalendarSeasonEntity
import com.belroro.entity.CalendarSeasonEntity2d
import com.belroro.entity.CatalogCalendarItem
import com.belroro.entity.id
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.catalogue.calendar.CatalogueCalendarBinding.EpisodeHolder
import com.belroro.lists.catalogue.calendar.CatalogueCalendarBinding.Seasons2dHolder

class CatalogueCalendarAdapter(onItemClickListener: OnItemClickListener<CatalogCalendarItem>) :
    AbstractRecyclerAdapter<CatalogCalendarItem, AbstractHolder<out CatalogCalendarItem>>(
        ITEM_COMPARATOR,
        onItemClickListener = onItemClickListener
    ) {

    companion object {
        @JvmField
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<CatalogCalendarItem>() {
            override fun areItemsTheSame(
                oldItem: CatalogCalendarItem,
                newItem: CatalogCalendarItem
            ): Boolean {
                // Identity is the row id alone, so a season and an episode that share an id count
                // as the same item and then reach the contents check.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CatalogCalendarItem,
                newItem: CatalogCalendarItem
            ): Boolean {
                // Two-dimensional rows compare only their seasons lists, so a change in another
                // field, such as the date, is not reported as a content change.
                if (oldItem is CalendarSeasonEntity2d && newItem is CalendarSeasonEntity2d) {
                    return oldItem.seasons == newItem.seasons
                }

                if (oldItem is CalendarSeasonEntity && newItem is CalendarSeasonEntity) {
                    return oldItem == newItem
                }
                // Episodes and mismatched pairs always land here, so DiffUtil treats them as
                // changed and rebinds them on every submitted list.
                return false
            }

        }
    }

    override fun getItemId(position: Int): Long {
        return differ.currentList[position].id
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = differ.currentList[position]
        // Branches are tried in order, so a row that is a CalendarSeasonEntity gets 0 even if it
        // also matches a later type, and any other class throws.
        return when {
            // season rows use view type 0
            item is CalendarSeasonEntity -> 0
            item is CalendarSeasonEntity2d -> Seasons2dHolder.itemViewType
            item is CalendarEpisodeEntity -> EpisodeHolder.itemViewType
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }


    /**
     * The unchecked cast lets holders typed to one row class be returned as holders of any
     * calendar row; only the view-type mapping keeps each holder bound to its own class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<CatalogCalendarItem> {
        return when (viewType) {
            // Each layout is inflated with attachToParent false, since RecyclerView attaches the
            // row view itself.
            0 -> CatalogueCalendarSeasonHolder(
                DataBindingUtil.inflate<LiCatalogueCalendarSeasonBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.li_catalogue_calendar_season, parent, false
                )
            )
            Seasons2dHolder.itemViewType -> CatalogueCalendarSeason2dHolder(
                DataBindingUtil.inflate<LiCatalogueCalendarSeason2dBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.li_catalogue_calendar_season_2d, parent, false
                )
            )
            EpisodeHolder.itemViewType -> CatalogueCalendarEpisodeHolder(
                DataBindingUtil.inflate<LiCatalogueCalendarEpisodeBinding>(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.li_catalogue_calendar_episode, parent, false
                )
            )
            else -> throw IllegalArgumentException("Unknown view type")
        } as AbstractHolder<CatalogCalendarItem>
    }
}
