/*
 * Adapter for the nested promo episodes list, which mixes plain item cells and cover cells.
 * getItemViewType reads each item's own viewType and turns it into an integer from
 * GeneralPromoEpisodesItemBinding, and createItemHolder turns that integer back into the matching
 * holder, so both mappings have to change together. Diffing and click forwarding come from
 * AbstractRecyclerAdapter with the callback and listener given here.
 */
package com.belroro.lists.general.lines.promo.episodes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiGeneralPromoEpisodesCoverBinding
import com.belroro.databinding.LiGeneralPromoEpisodesItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralPromoEpisodesItem
import com.belroro.repositories.models.LineItemData

class GeneralPromoEpisodesItemAdapter(
    diffUtilCallback: DiffUtil.ItemCallback<LineItemData>,
    onItemClickListener: OnItemClickListener<LineItemData>
) : AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(
    diffUtilCallback, onItemClickListener = onItemClickListener
) {

    companion object {
        /**
         * Same-item checks use instance identity while content checks compare ids only, so items
         * rebuilt as new objects from new data are treated as removed and reinserted.
         */
        val itemComparator = object : DiffUtil.ItemCallback<LineItemData>() {
            override fun areItemsTheSame(
                oldItem: LineItemData,
                newItem: LineItemData
            ): Boolean = (oldItem === newItem)

            override fun areContentsTheSame(
                oldItem: LineItemData,
                newItem: LineItemData
            ): Boolean = (oldItem.id == newItem.id)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = super.getItemViewType(position)
        // Every item in the list has to be a GeneralPromoEpisodesItem, or the cast throws; ITEM
        // maps to 0, COVER to 1, and anything else raises IllegalArgumentException.
        return when ((differ.currentList[position] as GeneralPromoEpisodesItem).viewType) {
            PromoEpisodeViewType.ITEM -> GeneralPromoEpisodesItemBinding.PromoEpisodesItemHolder.viewTypeItem
            PromoEpisodeViewType.COVER -> GeneralPromoEpisodesItemBinding.PromoEpisodesCoverHolder.viewTypeCover
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<out LineItemData> {
        // The inflated view is not attached to parent because the RecyclerView adds it itself; an
        // unknown integer throws.
        return when (viewType) {
            GeneralPromoEpisodesItemBinding.PromoEpisodesItemHolder.viewTypeItem -> {
                val binding = LiGeneralPromoEpisodesItemBinding.inflate(
                    inflater, parent, false
                )
                GeneralPromoEpisodesItemHolder(
                    binding
                )
            }
            GeneralPromoEpisodesItemBinding.PromoEpisodesCoverHolder.viewTypeCover -> {
                val binding = LiGeneralPromoEpisodesCoverBinding.inflate(
                    inflater, parent, false
                )
                GeneralPromoEpisodesCoverHolder(
                    binding
                )
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }
}
