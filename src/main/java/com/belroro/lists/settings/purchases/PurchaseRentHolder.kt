/*
 * Fills the rent purchase row through the layout's purchaseEntity variable, hands the holder in as
 * item click listener, and flushes bindings immediately so recycled rows stay current.
 */
package com.belroro.lists.settings.purchases

import com.belroro.databinding.LiSettingsPurchaseRentBinding
import com.belroro.entity.PurchaseEntity
import com.belroro.lists.AbstractHolder

class PurchaseRentHolder(val binding: LiSettingsPurchaseRentBinding) : AbstractHolder<PurchaseEntity>(binding.root) {
  override fun bind(model: PurchaseEntity) {
    binding.purchaseEntity = model
    binding.itemClickListener = this
    binding.executePendingBindings()
  }
}
