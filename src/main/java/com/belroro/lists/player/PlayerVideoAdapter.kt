/*
 * Feeds a RecyclerView on the player screen with a mixed list of recommendations and episodes,
 * picking a row layout by item type and highlighting the episode whose id matches a shared
 * observable selection. The adapter registers itself as the base adapter's click listener and
 * forwards each click to the listener for that item's type. Any change to the selection rebinds
 * every row, and each episode row is re-marked while it binds.
 */
package com.belroro.lists.player

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.belroro.databinding.LiPlayerEpisodeBinding
import com.belroro.databinding.LiVideoRecommendationBinding
import com.belroro.entity.ItemWithId
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.compose.player.PlayerActivity
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.Recommendation
import com.belroro.utils.MutableSafeLiveData

class PlayerVideoAdapter(
    private val recommendationClickListener: OnItemClickListener<Recommendation>,
    private val episodeClickListener: OnItemClickListener<Episode>,
    private val selectedItemId: MutableSafeLiveData<Long>,
    lifecycleOwner: PlayerActivity,
) : AbstractRecyclerAdapter<ItemWithId, AbstractHolder<out ItemWithId>>(itemComparator),
    OnItemClickListener<ItemWithId> {

    init {
        // Routes the base adapter's item clicks through onItemClick below, which dispatches by
        // item type.
        super.itemClickListener = this
        // Rebind all rows so the selected episode highlight follows the current selection
        selectedItemId.observe(lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): AbstractHolder<ItemWithId> {
        // View types come from getItemViewType, and any other value throws, so both methods must
        // use the same PlayerVideoBinding constants.
        return when (viewType) {
            PlayerVideoBinding.RecommendationHolder.viewType -> PlayerVideoRecommendationHolder(
                LiVideoRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ) as AbstractHolder<ItemWithId>
            PlayerVideoBinding.EpisodeHolder.viewType -> PlayerVideoEpisodeHolder(
                LiPlayerEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            ) as AbstractHolder<ItemWithId>
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: AbstractHolder<out ItemWithId>, position: Int) {
        if (holder is PlayerVideoEpisodeHolder) {
            // The cast holds because an episode holder is created only for positions whose item is
            // an Episode.
            val episode = differ.currentList[position] as Episode
            // For example, an episode with id 7 is marked selected only while the live value is 7,
            // and every other episode is cleared, so a recycled row does not keep an earlier
            // highlight.
            holder.binding.selected = episode.id == selectedItemId.value
        }
        super.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Recommendations map to 0 and episodes to 1 through PlayerVideoBinding, and any other
        // item type throws.
        val item = differ.currentList[position]
        return when (item) {
            is Recommendation -> PlayerVideoBinding.RecommendationHolder.viewType
            is Episode -> PlayerVideoBinding.EpisodeHolder.viewType
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onItemClick(
        position: Int,
        viewType: Int,
        item: ItemWithId,
    ) {
        // Items of any other type are ignored.
        when (item) {
            is Recommendation -> recommendationClickListener.onItemClick(position, viewType, item)
            is Episode -> episodeClickListener.onItemClick(position, viewType, item)
        }
    }

    /**
     * Long presses do nothing in this list.
     */
    override fun onItemLongClick(
        position: Int,
        viewType: Int,
        item: ItemWithId,
    ) {
    }

    companion object {
        /**
         * Passed to the base adapter in the constructor to diff successive lists: items match by
         * instance, and contents match by id.
         */
        private val itemComparator = object : DiffUtil.ItemCallback<ItemWithId>() {
            override fun areItemsTheSame(oldItem: ItemWithId, newItem: ItemWithId): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: ItemWithId, newItem: ItemWithId): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
