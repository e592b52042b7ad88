/*
 * Builds Recommendation rows for a RecyclerView, creating a VideoRecommendationHolder for every
 * view type and passing the required click listener and ITEM_COMPARATOR to the base adapter.
 */
package com.belroro.lists.video.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiVideoRecommendationBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.Recommendation

class VideoRecommendationAdapter(
    onItemClickListener: OnItemClickListener<Recommendation>
) : AbstractRecyclerAdapter<Recommendation,AbstractHolder<out Recommendation>>(
    ITEM_COMPARATOR, onItemClickListener = onItemClickListener
) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<Recommendation>() {
            // Items match only when they are the same instance; contents then compare by id, so a
            // rebuilt Recommendation with an unchanged id is still treated as a new item.
            override fun areItemsTheSame(oldItem: Recommendation, newItem: Recommendation): Boolean = oldItem === newItem

            override fun areContentsTheSame(oldItem: Recommendation, newItem: Recommendation): Boolean =
                oldItem.id == newItem.id
        }
    }

    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<Recommendation>
            = VideoRecommendationHolder(LiVideoRecommendationBinding.inflate(inflater,parent,false))
}
