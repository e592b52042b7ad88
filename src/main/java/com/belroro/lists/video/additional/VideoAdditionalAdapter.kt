/*
 * Builds LineItem rows for a RecyclerView: every view type gets a VideoAdditionalHolder inflated
 * from LiVideoAdditionalBinding, and the optional listener is handed to the base adapter together
 * with ITEM_COMPARATOR.
 */
package com.belroro.lists.video.additional

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiVideoAdditionalBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.LineItem

class VideoAdditionalAdapter(
    listener: OnItemClickListener<LineItem>? = null
) : AbstractRecyclerAdapter<LineItem, AbstractHolder<LineItem>>(ITEM_COMPARATOR, onItemClickListener = listener) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItem>() {
            // Identity check: a new LineItem object with the same id counts as a different item,
            // so DiffUtil treats it as removed and inserted.
            override fun areItemsTheSame(oldItem: LineItem, newItem: LineItem): Boolean = oldItem === newItem

            override fun areContentsTheSame(oldItem: LineItem, newItem: LineItem): Boolean =
                oldItem.id == newItem.id
        }
    }
    /**
     * Builds the adapter with no listener.
     */
    constructor() : this(null)
    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<LineItem> = VideoAdditionalHolder(
        LiVideoAdditionalBinding.inflate(inflater, parent, false)
    )
}
