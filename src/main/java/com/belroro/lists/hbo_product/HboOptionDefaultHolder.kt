/*
 * Shows an HboProductItem in the option-default row by giving the layout both the item and this
 * holder, then applying the bindings right away.
 */
package com.belroro.lists.hbo_product

import com.belroro.databinding.LiHboOptionDefaultBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.HboProductItem

class HboOptionDefaultHolder(internal val binding: LiHboOptionDefaultBinding) :
  AbstractHolder<HboProductItem>(binding.root) {

  override fun bind(bindingData: HboProductItem) {
    with(binding) {
      item = bindingData
      this.holder = this@HboOptionDefaultHolder
      executePendingBindings()
    }
  }

}
