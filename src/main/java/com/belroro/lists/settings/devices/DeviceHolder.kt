/*
 * Binds one device to a settings row, sets the holder as the layout's listener, then applies the
 * bindings at once.
 */
package com.belroro.lists.settings.devices

import com.belroro.databinding.LiSettingsDeviceBinding
import com.belroro.entity.DeviceEntity
import com.belroro.lists.AbstractHolder

class DeviceHolder(private val binding: LiSettingsDeviceBinding) : AbstractHolder<Any?>(binding.root) {
  
  override fun bind(model: Any?) {
    val device = model as DeviceEntity
    binding.device = device
    binding.listener = this
    binding.executePendingBindings()
  }
  
}
