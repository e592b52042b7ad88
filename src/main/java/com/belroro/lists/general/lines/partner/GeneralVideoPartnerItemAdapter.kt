/*
 * Feeds the horizontal partner list. It maps each entry's GeneralLineItemViewType to an internal
 * view-type code, then inflates either an item holder or a cover holder for that code. Diffing,
 * list storage and click wiring come from AbstractRecyclerAdapter, which receives the comparator
 * and the listener.
 */
package com.belroro.lists.general.lines.partner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiGeneralVideoPartnerCoverBinding
import com.belroro.databinding.LiGeneralVideoPartnerItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralLineItemViewType
import com.belroro.repositories.models.GeneralPartnerItem
import com.belroro.repositories.models.LineItemData

class GeneralVideoPartnerItemAdapter(callback: DiffUtil.ItemCallback<LineItemData>,
                                     listener: OnItemClickListener<LineItemData>?) :
    AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(callback, onItemClickListener = listener) {

    companion object {
        /**
         * getItemViewType produces these codes and createItemHolder must accept the same pair.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_COVER = 1

        @JvmField
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItemData>() {
            // Items match only when they are the same object, and their contents match when ids
            // are equal. A new object with an unchanged id is therefore diffed as a removal plus
            // an insertion.
            override fun areItemsTheSame(oldItem: LineItemData, newItem: LineItemData) = oldItem === newItem
            override fun areContentsTheSame(oldItem: LineItemData, newItem: LineItemData) = oldItem.id == newItem.id
        }
    }

    override fun createItemHolder(parent: ViewGroup,
                                  inflater: LayoutInflater,
                                  viewType: Int): AbstractHolder<GeneralPartnerItem> {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                GeneralVideoPartnerItemHolder(
                    LiGeneralVideoPartnerItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false))
            }
            VIEW_TYPE_COVER -> {
                GeneralVideoPartnerCoverHolder(
                    LiGeneralVideoPartnerCoverBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // Reached only if these codes and the ones from getItemViewType fall out of step.
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // Every entry must be a GeneralPartnerItem; any other LineItemData fails this cast with
        // ClassCastException.
        val item = differ.currentList[position] as GeneralPartnerItem

        return when (item.viewType) {
            GeneralLineItemViewType.ITEM -> VIEW_TYPE_ITEM
            GeneralLineItemViewType.COVER -> VIEW_TYPE_COVER
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

}
