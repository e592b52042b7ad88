/*
 * Shows an HboProductItem in the option-subscription row by giving the layout the item and this
 * holder, then applying the pending bindings at once.
 */
package com.belroro.lists.hbo_product

import com.belroro.databinding.LiHboOptionSubscriptionBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.HboProductItem

class HboOptionSubscriptionHolder(internal val binding: LiHboOptionSubscriptionBinding) :
  AbstractHolder<HboProductItem>(binding.root) {

  override fun bind(bindingData: HboProductItem) {
    with(binding) {
      item = bindingData
      holder = this@HboOptionSubscriptionHolder
      executePendingBindings()
    }
  }
}
