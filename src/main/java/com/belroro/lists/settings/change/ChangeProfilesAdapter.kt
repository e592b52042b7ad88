/*
 * Shows profiles for the change-profile screen and hands row clicks to the given view model as the
 * item listener. Rows are diffed by id, content is compared by identity, and row ids come from the
 * profile ids.
 */
package com.belroro.lists.settings.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiSettingsChangeProfileBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.settings.profile.change.SettingsChangeProfilesViewModel
import com.belroro.repositories.models.Profile

class ChangeProfilesAdapter(onItemClickListener: SettingsChangeProfilesViewModel) : AbstractRecyclerAdapter<Profile, AbstractHolder<out Profile>>(
  ITEM_COMPARATOR,
  null,
  onItemClickListener
) {
  
  override fun getItemId(position: Int): Long {
    // Takes the upper 64 bits of the id as the stable row id.
    return differ.currentList[position].id.mostSignificantBits
  }
  
  override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<out Profile> {
    val binding = DataBindingUtil.inflate<LiSettingsChangeProfileBinding>(LayoutInflater.from(parent.context), R.layout.li_settings_change_profile, parent, false)
    // The holder is typed AbstractHolder<Any?>, so the cast only satisfies the return type;
    // generics are erased and nothing is checked at runtime.
    @Suppress("UNCHECKED_CAST")
    return ChangeProfileHolder(binding) as AbstractHolder<Profile>
  }
  
  companion object {
    private val ITEM_COMPARATOR: DiffUtil.ItemCallback<Profile> = object : DiffUtil.ItemCallback<Profile>() {
      override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
        return oldItem.id == newItem.id
      }
      
      override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
        return oldItem === newItem
      }
    }
  }
  
}
