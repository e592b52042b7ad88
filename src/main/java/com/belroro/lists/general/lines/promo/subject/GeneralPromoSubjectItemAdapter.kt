/*
 * Turns a line's LineItemData list into two kinds of rows, plain items and covers, chosen by each
 * GeneralPromoSubjectItem's viewType. getItemViewType maps that enum to an int constant from
 * GeneralPromoSubjectItemBinding. createItemHolder maps the int back to the matching inflated
 * binding and holder. Diffing uses the callback passed in, and GeneralPromoSubjectHolder supplies
 * ITEM_COMPARATOR.
 */
package com.belroro.lists.general.lines.promo.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiGeneralPromoSubjectCoverBinding
import com.belroro.databinding.LiGeneralPromoSubjectItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.GeneralPromoSubjectItem
import com.belroro.repositories.models.GeneralPromoSubjectViewType
import com.belroro.repositories.models.LineItemData

class GeneralPromoSubjectItemAdapter(
    callback: DiffUtil.ItemCallback<LineItemData>,
    onItemClickListener: OnItemClickListener<LineItemData>
) : AbstractRecyclerAdapter<LineItemData, AbstractHolder<out LineItemData>>(
    diffCallback = callback,
    onItemClickListener = onItemClickListener
) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Every element must be a GeneralPromoSubjectItem; any other LineItemData throws
        // ClassCastException here.
        val item = differ.currentList[position] as GeneralPromoSubjectItem
        // For example, a COVER item yields 1 and an ITEM yields 0.
        return when (item.viewType) {
            GeneralPromoSubjectViewType.ITEM -> GeneralPromoSubjectItemBinding.PromoSubjectItemHolder.VIEW_TYPE
            GeneralPromoSubjectViewType.COVER -> GeneralPromoSubjectItemBinding.PromoSubjectCoverHolder.VIEW_TYPE_COVER
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    // Bindings are inflated with an inflater taken from the parent's context.
    @Suppress("UNCHECKED_CAST")
    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<LineItemData> {
        // Cases must match the ints from getItemViewType. The unchecked cast lets holders typed to
        // GeneralPromoSubjectItem serve this LineItemData adapter.
        return when (viewType) {
            GeneralPromoSubjectItemBinding.PromoSubjectItemHolder.VIEW_TYPE -> {
                val vb = LiGeneralPromoSubjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GeneralPromoSubjectItemHolder(vb) as AbstractHolder<LineItemData>
            }
            GeneralPromoSubjectItemBinding.PromoSubjectCoverHolder.VIEW_TYPE_COVER -> {
                val vb = LiGeneralPromoSubjectCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GeneralPromoSubjectCoverHolder(vb) as AbstractHolder<LineItemData>
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }


    companion object {
        /**
         * Items match only when they are the same instance, and contents are compared by id. A new
         * object with an equal id therefore diffs as a removal plus an insertion.
         */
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
