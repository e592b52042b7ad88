/*
 * Adapter for the items inside a genre line. Every view type inflates the same LiGenresItemBinding
 * layout into a GenresItemHolder, and the base adapter routes clicks to the given listener. Items
 * are diffed with ITEM_COMPARATOR unless another callback is passed.
 */
package com.belroro.lists.general.lines.genres

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiGenresItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.LineItemData

class GenresItemAdapter(
    callback: DiffUtil.ItemCallback<LineItemData> = ITEM_COMPARATOR,
    onItemClickListener: OnItemClickListener<LineItemData>,
    endItemOffset: Int = 0
) : AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(callback, onItemClickListener = onItemClickListener) {

    /**
     * GenresItemHolder is typed on Any, and this unchecked cast lets it stand in for the adapter's
     * LineItemData holder type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<out LineItemData> =
        GenresItemHolder(
            LiGenresItemBinding.inflate(
                inflater,
                parent,
                false
            )
        ) as AbstractHolder<LineItemData>

    companion object {
        // Items match only when they are the same instance, and same-instance items count as equal
        // content only when their ids are equal. A rebuilt list of new instances therefore
        // replaces rows instead of updating them in place.
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItemData>() {
            override fun areItemsTheSame(oldItem: LineItemData, newItem: LineItemData) =
                oldItem === newItem

            override fun areContentsTheSame(oldItem: LineItemData, newItem: LineItemData) =
                oldItem.id == newItem.id
        }
    }
}
