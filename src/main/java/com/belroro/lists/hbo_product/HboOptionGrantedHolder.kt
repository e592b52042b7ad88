/*
 * Shows an HboProductItem in the option-granted row by setting only the layout's item and applying
 * the bindings right away, without passing the holder.
 */
package com.belroro.lists.hbo_product

import com.belroro.databinding.LiHboOptionGrantedBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.HboProductItem

class HboOptionGrantedHolder(internal val binding: LiHboOptionGrantedBinding) :
  AbstractHolder<HboProductItem>(binding.root) {

  override fun bind(bindingData: HboProductItem) {
    with(binding) {
      item = bindingData
      executePendingBindings()
    }
  }
}
