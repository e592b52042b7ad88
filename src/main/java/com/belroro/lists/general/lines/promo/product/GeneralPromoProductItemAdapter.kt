/*
 * Lists a promo line's products for GeneralPromoProductHolder, diffing with ITEM_COMPARATOR and
 * inflating one data-bound layout for every view type. Click handling goes to the base adapter.
 * The only per-row addition is the selected flag set on each bind.
 */
package com.belroro.lists.general.lines.promo.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiGeneralPromoProductItemBinding
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.LineItemData

class GeneralPromoProductItemAdapter(
    onItemClickListener: OnItemClickListener<LineItemData>
) : AbstractRecyclerAdapter<LineItemData, GeneralPromoProductItemHolder>(
    diffCallback = ITEM_COMPARATOR,
    onItemClickListener = onItemClickListener
) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<LineItemData>() {
            // Items count as the same only when they are one instance, so a new instance with an
            // equal id is treated as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: LineItemData, newItem: LineItemData): Boolean =
                oldItem === newItem

            override fun areContentsTheSame(oldItem: LineItemData, newItem: LineItemData): Boolean =
                oldItem.id == newItem.id
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): GeneralPromoProductItemHolder {
        return GeneralPromoProductItemHolder(
            DataBindingUtil.inflate<LiGeneralPromoProductItemBinding>(
                inflater, R.layout.li_general_promo_product_item, parent, false, null
            )
        )
    }

    override fun onBindViewHolder(holder: GeneralPromoProductItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only the first item is marked as selected
        val isSelected = position == 0
        // Set on every bind, true or false, so a holder recycled from position 0 does not stay
        // selected. With three items, positions 0, 1 and 2 get true, false, false.
        holder.binding.selected = isSelected
    }
}
