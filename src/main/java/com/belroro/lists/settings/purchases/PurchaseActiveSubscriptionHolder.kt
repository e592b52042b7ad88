/*
 * Fills the active-subscription purchase row from a PurchaseEntity, hands the holder itself to the
 * layout as its item click listener, and flushes bindings immediately so recycled rows stay
 * current.
 */
package com.belroro.lists.settings.purchases

import com.belroro.databinding.LiSettingsPurchaseActiveSubscriptionBinding
import com.belroro.entity.PurchaseEntity
import com.belroro.lists.AbstractHolder

class PurchaseActiveSubscriptionHolder(val binding: LiSettingsPurchaseActiveSubscriptionBinding) :
  AbstractHolder<PurchaseEntity>(binding.root) {

  override fun bind(model: PurchaseEntity) {
    binding.purchase = model
    binding.itemClickListener = this
    binding.executePendingBindings()
  }
}
