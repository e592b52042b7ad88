/*
 * Binds one profile row, showing the mark from the selected flag that is set before each bind.
 */
package com.belroro.lists.settings

import com.belroro.databinding.LiSettingsProfileBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.Profile

class ProfileSimpleHolder(internal val binding: LiSettingsProfileBinding)
  : AbstractHolder<Any?>(binding.root) {
  
  var selected:Boolean = false
  
  override fun bind(model: Any?) {
    val profile = model as Profile
    binding.profile = profile
    binding.visible = selected
    binding.listener = this
    // Applies the bindings at once, so the row is fully set before it is drawn.
    binding.executePendingBindings()
  }
  
}
