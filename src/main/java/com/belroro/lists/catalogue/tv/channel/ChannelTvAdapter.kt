/*
 * Feeds a RecyclerView with BroadcastEntity rows, each inflated from li_channel_tv and bound by
 * ChannelTvHolder. The base adapter's differ holds the current list, and ITEM_COMPARATOR decides
 * which rows moved or changed when a new list arrives.
 */
package com.belroro.lists.catalogue.tv.channel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.entity.BroadcastEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.catalogue.tv.channel.ChannelTvViewModel

class ChannelTvAdapter(onItemClickListener: ChannelTvViewModel) :
    AbstractRecyclerAdapter<BroadcastEntity, AbstractHolder<BroadcastEntity>>(ITEM_COMPARATOR, null, onItemClickListener) {

    /**
     * Returns the broadcast's own id, the same key ITEM_COMPARATOR matches items by.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].id
    }

    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<BroadcastEntity> {
        return ChannelTvHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.li_channel_tv, parent, false)
        )
    }

    companion object {
        /**
         * Rows match by id, but their contents count as unchanged only when both are the very same
         * instance, so a new object with equal fields still gets its row rebound.
         */
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<BroadcastEntity>() {
            override fun areItemsTheSame(oldItem: BroadcastEntity, newItem: BroadcastEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BroadcastEntity, newItem: BroadcastEntity) =
                oldItem === newItem
        }
    }
}
