/*
 * Shows an HboProductItem in the product-group row by giving the layout the item and this holder,
 * then applying the bindings at once.
 */
package com.belroro.lists.hbo_product

import com.belroro.databinding.LiHboProductGroupBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.HboProductItem

class HboProductGroupHolder(internal val binding: LiHboProductGroupBinding) :
  AbstractHolder<HboProductItem>(binding.root) {


  override fun bind(bindingData: HboProductItem) {
    with(binding) {
      item = bindingData
      holder = this@HboProductGroupHolder
      executePendingBindings()
    }
  }
}
