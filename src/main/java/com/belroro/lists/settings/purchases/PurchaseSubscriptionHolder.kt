/*
 * Fills the subscription purchase row through the layout's purchaseEntity variable, hands the
 * holder in as item click listener, and flushes bindings immediately so recycled rows show current
 * data.
 */
package com.belroro.lists.settings.purchases

import com.belroro.databinding.LiSettingsPurchaseSubscriptionBinding
import com.belroro.entity.PurchaseEntity
import com.belroro.lists.AbstractHolder

class PurchaseSubscriptionHolder(val binding: LiSettingsPurchaseSubscriptionBinding) : AbstractHolder<PurchaseEntity>(binding.root) {
  override fun bind(model: PurchaseEntity) {
    binding.purchaseEntity = model
    binding.itemClickListener = this
    binding.executePendingBindings()
  }
}
