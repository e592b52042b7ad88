/*
 * Adapter for the full result list of one line type, where the type arrives through the
 * moreLineType live data, not the constructor. The observer registered in init updates lineType
 * while lifecycleOwner is active. Each getItemViewType call reads the current value, so holders
 * are made for the last emitted type. Paging checks go to the SearchViewModel passed in.
 */
package com.belroro.lists.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.search.SearchFragment
import com.belroro.mvvm.search.SearchViewModel
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.utils.MutableSafeLiveData

class SearchResultMoreAdapter(
    onItemClickListener: OnItemClickListener<LineItemData>,
    onPagedInteraction: SearchViewModel,
    moreLineType: MutableSafeLiveData<LineType>,
    lifecycleOwner: SearchFragment
) : AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(
    ITEM_COMPARATOR,
    onPagedInteraction,
    onItemClickListener
) {

    /**
     * Stays UNKNOWN until the live data first delivers a value.
     */
    private var lineType: LineType = LineType.UNKNOWN

    init {
        moreLineType.observe(lifecycleOwner) { lineType = it!! }
    }

    override fun getItemId(position: Int): Long = differ.currentList[position].id

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return SearchLineItemsBinding.viewTypeOf(lineType)
    }

    override fun createItemHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): AbstractHolder<LineItemData> {
        @Suppress("UNCHECKED_CAST")
        return SearchLineItemsBinding.createHolder(parent, viewType) as AbstractHolder<LineItemData>
    }

    companion object {

        /**
         * Items with the same id are treated as the same entry, and equal items need no rebind, so
         * an update that changes only an item's fields rebinds it in place.
         */
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItemData>() {
            override fun areItemsTheSame(oldItem: LineItemData, newItem: LineItemData): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LineItemData, newItem: LineItemData): Boolean {
                return oldItem == newItem
            }
        }
    }

}
