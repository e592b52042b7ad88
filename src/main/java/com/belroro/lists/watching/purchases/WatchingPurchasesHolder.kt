/*
 * Binds one purchase group: on the first bind it creates a nested CategoryPurchasesAdapter and
 * attaches it to the row's RecyclerView, then every bind submits the group's items and binds the
 * model. Clicks on nested entries come back through this holder and are passed on to the holder's
 * own listener.
 */
package com.belroro.lists.watching.purchases

import com.belroro.databinding.LiWatchingPurchaseItemsBinding
import com.belroro.entity.WatchingPurchaseEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.watching.purchases.category.CategoryPurchasesAdapter

class WatchingPurchasesHolder(private val binding: LiWatchingPurchaseItemsBinding) :
    AbstractHolder<WatchingPurchaseEntity>(binding.root), OnItemClickListener<WatchingPurchaseEntity> {

    /**
     * Null until the first bind, then kept for every later bind of this recycled holder.
     */
    private var categoryAdapter: CategoryPurchasesAdapter? = null

    override fun bind(model: WatchingPurchaseEntity) {
        setupRecycler()

        // On a rebind this diffs the new group's items against the previous group's.
        categoryAdapter?.submitList(model.items)
        binding.item = model
        // Applies the binding now, so the row has its data before it is measured and laid out.
        binding.executePendingBindings()
    }

    private fun setupRecycler() {
        // Guards against building a second adapter when a recycled holder is bound again.
        if (categoryAdapter == null) {
            categoryAdapter = CategoryPurchasesAdapter(
                diffCallback = CategoryPurchasesAdapter.itemComparator,
                selectItem = this
            ).apply {
                setHasStableIds(true)
            }

            with(binding.recyclerView) {
                // Passing false keeps the views already in the pool for reuse.
                swapAdapter(categoryAdapter, false)
                // Clearing the animator stops item animations whenever the nested list changes.
                itemAnimator = null
            }
        }
    }

    /**
     * A click on a nested entry is forwarded as is; if no listener is set, it is dropped.
     */
    override fun onItemClick(position: Int, viewType: Int, model: WatchingPurchaseEntity) {
        listener?.onItemClick(position, viewType, model)
    }

    /**
     * Long clicks on nested entries are ignored.
     */
    override fun onItemLongClick(position: Int, viewType: Int, item: WatchingPurchaseEntity) {
    }
}
