/*
 * Backs a clickable list of video filters. The item callback lets list diffing spot moves and
 * changes, and each row is inflated from the filter layout and bound by VideoFilterHolder. Clicks
 * go to the listener handed to the base adapter.
 */
package com.belroro.lists.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiCatalogueFilterBinding
import com.belroro.entity.VideoFilterItem
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener

/**
 * Filters are matched by their value alone, so two filters with the same value count as one item.
 */
class VideoFilterAdapter(
        onItemClickListener: OnItemClickListener<VideoFilterItem>
) : AbstractRecyclerAdapter<VideoFilterItem, AbstractHolder<VideoFilterItem>>(ITEM_COMPARATOR, onItemClickListener = onItemClickListener) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<VideoFilterItem>() {
            override fun areItemsTheSame(oldItem: VideoFilterItem, newItem: VideoFilterItem): Boolean = oldItem.value == newItem.value

            // Content is compared with the item's own equality, so a filter kept by value but no
            // longer equal is rebound in place instead of being removed and added again.
            override fun areContentsTheSame(oldItem: VideoFilterItem, newItem: VideoFilterItem): Boolean = oldItem == newItem
        }
    }


    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<VideoFilterItem> {
        // The row is inflated without attaching, because RecyclerView adds the row view to the
        // parent itself.
        val binding = LiCatalogueFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VideoFilterHolder(binding)
    }
}
