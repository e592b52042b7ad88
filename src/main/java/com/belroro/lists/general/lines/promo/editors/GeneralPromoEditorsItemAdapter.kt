/*
 * Adapter for the nested editors list: the base adapter diffs LineItemData lists with the given
 * callback and passes the click listener on, while this class inflates one layout into a
 * GeneralPromoEditorsItemHolder for every view type.
 */
package com.belroro.lists.general.lines.promo.editors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiGeneralPromoEditorsItemBinding
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.LineItemData

class GeneralPromoEditorsItemAdapter(
    diffUtilCallback: DiffUtil.ItemCallback<LineItemData>,
    onItemClickListener: OnItemClickListener<LineItemData>
) : AbstractRecyclerAdapter<LineItemData, GeneralPromoEditorsItemHolder>(
    diffUtilCallback, onItemClickListener = onItemClickListener
) {

    companion object {
        /**
         * Items match only when they are the same instance, and contents count as equal when ids
         * match; a new list of new objects with the same ids is therefore diffed as all removed
         * and all inserted.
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

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): GeneralPromoEditorsItemHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val binding = LiGeneralPromoEditorsItemBinding.inflate(
            inflater, parent, false
        )
        return GeneralPromoEditorsItemHolder(
            binding
        )
    }
}
