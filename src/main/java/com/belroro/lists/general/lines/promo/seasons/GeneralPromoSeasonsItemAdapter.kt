/*
 * Feeds the nested list of a promo seasons line and picks a cover or plain item holder for each
 * element; both the view type lookup and holder creation go through
 * GeneralPromoSeasonsItemBinding, and list updates are diffed with ITEM_COMPARATOR.
 */
package com.belroro.lists.general.lines.promo.seasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralPromoSeasonsItem
import com.belroro.repositories.models.LineItemData

class GeneralPromoSeasonsItemAdapter(
    itemComparator: DiffUtil.ItemCallback<LineItemData>,
    onItemClickListener: OnItemClickListener<LineItemData>
) : AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(itemComparator, onItemClickListener = onItemClickListener) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Every element must be a GeneralPromoSeasonsItem; any other LineItemData fails this cast.
        val item = differ.currentList[position] as GeneralPromoSeasonsItem
        return GeneralPromoSeasonsItemBinding.viewTypeOf(item.viewType)
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<out LineItemData> = GeneralPromoSeasonsItemBinding.createHolder(parent, viewType)

    companion object {
        // Rows count as the same item only when they are the same instance, and their contents
        // match whenever their ids are equal.
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItemData>() {

            override fun areItemsTheSame(oldItem: LineItemData, newItem: LineItemData): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: LineItemData, newItem: LineItemData): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
