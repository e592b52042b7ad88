/*
 * Binds one avatar URL string into the avatar item layout, sets itself as the listener and applies
 * the bindings immediately.
 */
package com.belroro.lists.settings.profile

import com.belroro.databinding.LiSettingsAvatarBinding
import com.belroro.lists.AbstractHolder

class AvatarHolder(val binding: LiSettingsAvatarBinding) :
    AbstractHolder<String>(binding.root) {

    override fun bind(model: String) {
        binding.avatarUrl = model
        binding.listener = this
        binding.executePendingBindings()
    }

}
