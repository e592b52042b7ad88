/*
 * Binds one profile to a change-profile row and passes the holder itself as the layout's listener.
 */
package com.belroro.lists.settings.change

import com.belroro.databinding.LiSettingsChangeProfileBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.Profile

class ChangeProfileHolder(private val binding: LiSettingsChangeProfileBinding)
  : AbstractHolder<Any?>(binding.root) {
  
  override fun bind(model: Any?) {
    // Throws ClassCastException for any model that is not a Profile.
    val profile = model as Profile
    binding.profile = profile
    binding.listener = this
    binding.executePendingBindings()
  }
  
}
