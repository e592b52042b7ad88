/*
 * Binds one entry of a purchase group by setting the layout's entry and holder variables, then
 * applying them at once.
 */
package com.belroro.lists.watching.purchases.category

import com.belroro.databinding.LiWatchingPurchaseItemBinding
import com.belroro.entity.WatchingPurchaseEntity
import com.belroro.lists.AbstractHolder

class CategoryPurchasesHolder(internal val binding: LiWatchingPurchaseItemBinding) :
    AbstractHolder<WatchingPurchaseEntity>(binding.root) {

    override fun bind(model: WatchingPurchaseEntity) {
        binding.entry = model
        // The holder itself is handed to the layout so its binding expressions can reach it.
        binding.holder = this
        binding.executePendingBindings()
    }
}
