/*
 * Maps search line items to view types and inflates the matching holder for each. viewTypeOf turns
 * a LineType into an int, and createHolder turns that int into a holder with its data-binding
 * layout, so the two must agree. EDITORS, NOW_WATCHING and UNKNOWN share the common row (1),
 * GENRES uses 0, COLLECTION uses 2 and PARTNER uses 3. The nested objects only carry those
 * constants; the genres object has none, and genres uses a literal 0.
 */
package com.belroro.lists.search

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import com.belroro.databinding.LiGenresItemBinding
import com.belroro.databinding.LiSearchCollectionsBinding
import com.belroro.databinding.LiSearchCommonItemBinding
import com.belroro.databinding.LiSearchTvChannelItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.ItemBindingData
import com.belroro.lists.general.lines.genres.GenresItemHolder
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

sealed class SearchLineItemsBinding:
    ItemBindingData<LineItemData, LineType> {

    object SearchResultCommonHolder : SearchLineItemsBinding() {
        const val viewType = 1
    }

    object SearchResultGenresHolder: SearchLineItemsBinding()

    object SearchResultCollectionHolder : SearchLineItemsBinding() {
        const val viewType = 2
    }

    object SearchResultTvChannelHolder : SearchLineItemsBinding() {
        const val viewType = 3
    }

    companion object {

        fun createHolder(parent: ViewGroup, viewType: Int): AbstractHolder<*> {
            return when (viewType) {
                0 -> {
                    // Each branch casts the generic ViewDataBinding to the holder's own binding
                    // class, and a layout with a different binding class would throw
                    // ClassCastException.
                    GenresItemHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558603, parent, false) as LiGenresItemBinding)
                }
                SearchResultCommonHolder.viewType -> {
                    // Fully qualified because, inside this sealed class, the nested object
                    // SearchResultCommonHolder shadows the holder class of the same name.
                    com.belroro.lists.search.SearchResultCommonHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558619, parent, false) as LiSearchCommonItemBinding)
                }
                SearchResultCollectionHolder.viewType -> {
                    SearchCollectionHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558618, parent, false) as LiSearchCollectionsBinding)
                }
                SearchResultTvChannelHolder.viewType -> {
                    SearchTvChannelItemHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131558622, parent, false) as LiSearchTvChannelItemBinding)
                }
                else -> {
                    // Reached for any int that viewTypeOf never returns, such as 4 or -1.
                    throw IllegalArgumentException("Unknown view type")
                }
            }
        }

        fun viewTypeOf(model: LineType): Int {
            // For example, PARTNER gives 3, and createHolder(parent, 3) then builds a
            // SearchTvChannelItemHolder; any LineType not listed here throws.
            return when (model) {
                LineType.EDITORS,
                LineType.NOW_WATCHING,
                LineType.UNKNOWN -> SearchResultCommonHolder.viewType
                LineType.GENRES -> 0
                LineType.COLLECTION -> SearchResultCollectionHolder.viewType
                LineType.PARTNER -> SearchResultTvChannelHolder.viewType
                else -> throw IllegalArgumentException("Unknown view type")
            }
        }
    }
}
