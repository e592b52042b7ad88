/*
 * Fills the forever purchase row from a PurchaseEntity, hands the holder itself to the layout as
 * its item click listener, and flushes bindings immediately for reused rows.
 */
package com.belroro.lists.settings.purchases

import com.belroro.databinding.LiSettingsPurchaseForeverBinding
import com.belroro.entity.PurchaseEntity
import com.belroro.lists.AbstractHolder

class PurchaseForeverHolder(val binding: LiSettingsPurchaseForeverBinding) : AbstractHolder<PurchaseEntity>(binding.root) {
  override fun bind(model: PurchaseEntity) {
    binding.purchase = model
    binding.itemClickListener = this
    binding.executePendingBindings()
  }
}
