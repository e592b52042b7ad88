/*
 * Binds one search result line: the layout gets the line, and its items go to a nested
 * SearchResultItemsAdapter that is created on first bind and kept until recycle. The holder acts
 * as that adapter's click listener, forwarding clicks to itemClickListener, and as its paging
 * source, asking nextPageListener for more items of the line's type. updateSearchState switches
 * the nested list between a horizontal row and a grid.
 */
package com.belroro.lists.search

import android.content.res.Configuration
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.LiSearchResultBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.mvvm.search.SearchState
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.GridAutoFitLayoutManager

class SearchResultHolder(val binding: LiSearchResultBinding) : AbstractHolder<GeneralLines.Line>(binding.root),
    OnItemClickListener<LineItemData>, PagedInteraction {
    var nextPageListener: OnNextPageListener? = null
    var itemClickListener: OnItemClickListener<LineItemData>? = null
    var adapter: SearchResultItemsAdapter? = null
    val previewCount = 5

    override fun onItemLongClick(position: Int, extra: Int, model: LineItemData) {
        // search results need no extra work here
    }

    /**
     * Compares the nested adapter's loaded count with line.countItems: 20 loaded of 45 requests
     * the next page for the line's type and returns true, while 45 of 45 returns false with no
     * request. With no line bound it returns false.
     */
    fun requestNextPageIfNeeded(): Boolean {
        val line = item
        line ?: return false
        val needToLoadMore = (adapter?.differ?.currentList?.size)!! < line.countItems
        if (needToLoadMore) {
            nextPageListener?.requestNextPage(line.type)
        }
        return needToLoadMore
    }

    /** The line's nested items adapter asks near its end whether more items follow. */
    override fun hasNextPage(): Boolean = requestNextPageIfNeeded()

    override fun bind(model: GeneralLines.Line) {
        val line = model
        binding.line = line
        binding.listener = this
        // The adapter is reused on later binds; only recycle clears it, so the first bind after
        // recycling attaches a fresh adapter to resultList.
        if (adapter == null) {
            adapter =
                SearchResultItemsAdapter(this, line.type, this).apply {
                    setHasStableIds(true)
                    binding.resultList.adapter = this

                    binding.resultList.itemAnimator = null // disable animation
                }

        }

        adapter?.submitList(line.items)

        val root = binding.root
        val isPhone = DeviceHelper.getDeviceType(root.context) == DeviceType.PHONE
        val isPortrait = root.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val columns = if (isPhone) {
            if (line.type == LineType.COLLECTION) 1 else 2
        } else {
            if (isPortrait) {
                if (line.type == LineType.COLLECTION) 2 else 3
            } else {
                if (line.type == LineType.COLLECTION) 3 else 5
            }
        }

        // Hidden for NOW_WATCHING lines, for empty lines, and for lines whose items fit in the
        // column count: on a phone, a non-collection line with 2 items is hidden and one with 3 is
        // shown.
        binding.visible = !(line.type == LineType.NOW_WATCHING || line.isEmpty() || columns >= line.items.size)

        binding.executePendingBindings()
    }

    override fun onItemClick(position: Int, extra: Int, model: LineItemData) {
        itemClickListener?.onItemClick(position, extra, model)
    }

    override fun recycle() {
        itemClickListener = null
        nextPageListener = null
        adapter = null
    }

    fun updateSearchState(state: SearchState) {
        // Only a real state change replaces the layout manager, so repeated calls with the same
        // state keep the current one.
        if (binding.searchState != state) {
            binding.searchState = state
            val root = binding.root

            binding.resultList.layoutManager = if (state == SearchState.NOT_FOUND) {
                val desiredColumnCount = root.resources.getDimensionPixelSize(R.dimen.menu_item_width)
                GridAutoFitLayoutManager(root.context, desiredColumnCount)
            } else {
                LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

}
