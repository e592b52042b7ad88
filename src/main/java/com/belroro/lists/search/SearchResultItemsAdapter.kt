/*
 * Adapter for the items inside one search result line. Every position shares one view type, fixed
 * at construction from the line's type, and holders for it come from SearchLineItemsBinding.
 * Clicks and paging checks go to the listener and paged interaction passed in, which
 * SearchResultHolder supplies as itself.
 */
package com.belroro.lists.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

class SearchResultItemsAdapter(
    onItemClickListener: OnItemClickListener<LineItemData>,
    type: LineType,
    pagedInteraction: PagedInteraction
) : AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(
    ITEM_COMPARATOR, pagedInteraction, onItemClickListener
) {
    /**
     * Computed once, so the adapter stays tied to the line type it was built with, even though the
     * holder reuses it across binds.
     */
    private val itemViewType: Int = SearchLineItemsBinding.viewTypeOf(type)

    /**
     * Item ids serve as stable ids, which SearchResultHolder turns on with setHasStableIds(true).
     */
    override fun getItemId(position: Int): Long = differ.currentList[position].id

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return itemViewType
    }

    override fun createItemHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): AbstractHolder<LineItemData> {
        @Suppress("UNCHECKED_CAST")
        return SearchLineItemsBinding.createHolder(parent, viewType) as AbstractHolder<LineItemData>
    }

    companion object {

        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItemData>() {
            override fun areItemsTheSame(oldItem: LineItemData, newItem: LineItemData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: LineItemData, newItem: LineItemData): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

}
