/*
 * Shows an HboProductItem in the product-granted row by setting only the layout's item and
 * applying the bindings immediately, without passing the holder.
 */
package com.belroro.lists.hbo_product

import com.belroro.databinding.LiHboProductGrantedBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.HboProductItem

class HboProductGrantedHolder(internal val binding: LiHboProductGrantedBinding) :
  AbstractHolder<HboProductItem>(binding.root) {


  override fun bind(bindingData: HboProductItem) {
    with(binding) {
      item = bindingData
      executePendingBindings()
    }
  }
}
