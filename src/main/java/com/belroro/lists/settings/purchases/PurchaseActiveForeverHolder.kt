/*
 * Fills the active-forever purchase row from a PurchaseEntity, hands the holder itself to the
 * layout as its listener, and flushes bindings at once so a reused row shows current data.
 */
package com.belroro.lists.settings.purchases

import com.belroro.databinding.LiSettingsPurchaseActiveForeverBinding
import com.belroro.entity.PurchaseEntity
import com.belroro.lists.AbstractHolder

class PurchaseActiveForeverHolder(val binding: LiSettingsPurchaseActiveForeverBinding) :
  AbstractHolder<PurchaseEntity>(binding.root) {

  override fun bind(model: PurchaseEntity) {
    binding.purchase = model
    binding.listener = this
    binding.executePendingBindings()
  }
}
