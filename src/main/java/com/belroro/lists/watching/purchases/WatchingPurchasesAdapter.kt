/*
 * Adapter for the outer list of watched purchases, where each row is one WatchingPurchaseEntity
 * whose own items are shown in a nested list built by WatchingPurchasesHolder. Rows are diffed
 * with a private comparator unless the caller passes another, and row clicks go to the optional
 * OnItemClickListener given at construction.
 */
package com.belroro.lists.watching.purchases

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiWatchingPurchaseItemsBinding
import com.belroro.entity.WatchingPurchaseEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import androidx.databinding.DataBindingUtil

class WatchingPurchasesAdapter(
    diffCallback: DiffUtil.ItemCallback<WatchingPurchaseEntity> = itemComparator,
    interaction: PagedInteraction? = null,
    selectItem: OnItemClickListener<WatchingPurchaseEntity>? = null
) : AbstractRecyclerAdapter<WatchingPurchaseEntity, AbstractHolder<WatchingPurchaseEntity>>(
    diffCallback = diffCallback,
    interaction = interaction,
    onItemClickListener = selectItem
) {

    /**
     * Takes the id of the entity at this position in the differ's current list, so the position
     * must lie within that list.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].id
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<WatchingPurchaseEntity> {
        // The view is inflated with attachToRoot false because the RecyclerView attaches it when
        // the row is laid out.
        return WatchingPurchasesHolder(
            binding = DataBindingUtil.inflate<LiWatchingPurchaseItemsBinding>(inflater, R.layout.li_watching_purchase_items, parent, false)
                    as LiWatchingPurchaseItemsBinding
        )
    }

    companion object {
        /**
         * A row counts as the same item only when it is the same instance, so a new list holding
         * an equal-id copy makes DiffUtil remove and re-insert that row. The id check is reached
         * only after the instance check passed, so it then always holds.
         */
        private val itemComparator = object : DiffUtil.ItemCallback<WatchingPurchaseEntity>() {
            override fun areItemsTheSame(
                oldItem: WatchingPurchaseEntity,
                newItem: WatchingPurchaseEntity
            ): Boolean =
                oldItem === newItem

            override fun areContentsTheSame(
                oldItem: WatchingPurchaseEntity,
                newItem: WatchingPurchaseEntity
            ): Boolean =
                oldItem.id == newItem.id
        }
    }
}
