/*
 * Shows the device list in settings, builds a DeviceHolder for each row and passes row clicks to
 * the given view model. Diffing matches devices by id.
 */
package com.belroro.lists.settings.devices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiSettingsDeviceBinding
import com.belroro.entity.DeviceEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.settings.devices.SettingsDevicesViewModel

class DevicesAdapter(onItemClickListener: SettingsDevicesViewModel) : AbstractRecyclerAdapter<DeviceEntity, AbstractHolder<out DeviceEntity>>(
  ITEM_COMPARATOR,
  null,
  onItemClickListener
) {
  
  override fun getItemId(position: Int): Long {
    // Row ids are the upper 64 bits of each device id.
    return differ.currentList[position].id.mostSignificantBits
  }
  
  override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<out DeviceEntity> {
    // Inflates with the parent's context and does not attach the view, because RecyclerView adds
    // it to the parent itself.
    val binding = DataBindingUtil.inflate<LiSettingsDeviceBinding>(LayoutInflater.from(parent.context), R.layout.li_settings_device, parent, false)
    @Suppress("UNCHECKED_CAST")
    return DeviceHolder(binding) as AbstractHolder<DeviceEntity>
  }
  
  companion object {
    private val ITEM_COMPARATOR: DiffUtil.ItemCallback<DeviceEntity> = object : DiffUtil.ItemCallback<DeviceEntity>() {
      override fun areItemsTheSame(oldItem: DeviceEntity, newItem: DeviceEntity): Boolean {
        return oldItem.id == newItem.id
      }
      
      override fun areContentsTheSame(oldItem: DeviceEntity, newItem: DeviceEntity): Boolean {
        // Only the same instance counts as unchanged, so a reloaded device with equal fields is
        // rebound.
        return oldItem === newItem
      }
    }
  }
  
}
