/*
 * Fills the active-rent purchase row from a PurchaseEntity, hands the holder itself to the layout
 * as its item click listener, and flushes bindings immediately for reused rows.
 */
package com.belroro.lists.settings.purchases

import com.belroro.databinding.LiSettingsPurchaseActiveRentBinding
import com.belroro.entity.PurchaseEntity
import com.belroro.lists.AbstractHolder

class PurchaseActiveRentHolder(val binding: LiSettingsPurchaseActiveRentBinding) :
  AbstractHolder<PurchaseEntity>(binding.root) {

  override fun bind(model: PurchaseEntity) {
    binding.purchase = model
    binding.itemClickListener = this
    binding.executePendingBindings()
  }
}
