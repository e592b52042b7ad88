/*
 * Adapter for the entries of one purchase group, shown inside a WatchingPurchasesHolder row. It
 * gives each row an id from the entry's contentId and diffs entries with equals through a public
 * comparator, which the outer holder passes in explicitly.
 */
package com.belroro.lists.watching.purchases.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiWatchingPurchaseItemBinding
import com.belroro.entity.WatchingPurchaseEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction

class CategoryPurchasesAdapter(
    diffCallback: DiffUtil.ItemCallback<WatchingPurchaseEntity> = itemComparator,
    interaction: PagedInteraction? = null,
    selectItem: OnItemClickListener<WatchingPurchaseEntity>? = null
) : AbstractRecyclerAdapter<WatchingPurchaseEntity, AbstractHolder<WatchingPurchaseEntity>>(
    diffCallback = diffCallback,
    interaction = interaction,
    onItemClickListener = selectItem
) {

    /**
     * WatchingPurchasesHolder turns on stable ids, so this contentId becomes the row's identity,
     * and two entries with the same contentId share one id.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].contentId
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<WatchingPurchaseEntity> {
        // Inflated with a null binding component and attachToRoot false, as the RecyclerView
        // attaches the view itself.
        return CategoryPurchasesHolder(
            binding = DataBindingUtil.inflate<LiWatchingPurchaseItemBinding>(inflater, R.layout.li_watching_purchase_item, parent, false, null)
                    as LiWatchingPurchaseItemBinding
        )
    }

    companion object {
        /**
         * Both checks use equals, so any difference that equals detects makes DiffUtil remove and
         * re-insert the entry rather than update it. The contents check runs only when equals
         * already held, so it then returns true.
         */
        val itemComparator = object : DiffUtil.ItemCallback<WatchingPurchaseEntity>() {
            override fun areItemsTheSame(
                oldItem: WatchingPurchaseEntity,
                newItem: WatchingPurchaseEntity
            ): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: WatchingPurchaseEntity,
                newItem: WatchingPurchaseEntity
            ): Boolean =
                oldItem == newItem
        }
    }
}
