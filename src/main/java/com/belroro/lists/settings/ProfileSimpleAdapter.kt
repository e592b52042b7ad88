/*
 * Lists profiles and marks the single row whose position equals selectedPosition. Each new
 * position of zero or more rebinds all rows through notifyDataSetChanged, since the mark is
 * applied only while binding. Rows are matched by id when diffing.
 */
package com.belroro.lists.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import com.belroro.databinding.LiSettingsProfileBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.repositories.models.Profile
import com.belroro.utils.MutableSafeLiveData

class ProfileSimpleAdapter(onItemClickListener: OnItemClickListener<Profile>, selectedPosition: MutableSafeLiveData<Int>) : AbstractRecyclerAdapter<Profile, AbstractHolder<out Profile>>
  (ITEM_COMPARATOR, null, onItemClickListener) {
  
  val selectedPosition: LiveData<Int>
  
  /**
   * A value below zero, such as -1, changes nothing. A value of 2 with a non-empty list rebinds
   * all rows, so the old mark clears and row 2 gains it.
   */
  private val selectionObserver = Observer<Int> {
    if (it!! > -1) {
      if (differ.currentList.size > 0) {
        notifyDataSetChanged()
      }
    }
  }
  
  init {
    this.selectedPosition = selectedPosition
    this.selectedPosition.observeForever(selectionObserver)
  }
  
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // LiveData ignores adding the same observer twice, so this keeps one registration after init
    // and restores it after a detach.
    selectedPosition.observeForever(selectionObserver)
  }
  
  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    selectedPosition.removeObserver(selectionObserver)
    super.onDetachedFromRecyclerView(recyclerView)
  }
  
  override fun getItemId(position: Int): Long {
    return differ.currentList[position].id.mostSignificantBits
  }
  
  override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<out Profile> {
    val binding = DataBindingUtil.inflate<LiSettingsProfileBinding>(LayoutInflater.from(parent.context), R.layout.li_settings_profile, parent, false)
    @Suppress("UNCHECKED_CAST")
    return ProfileSimpleHolder(binding) as AbstractHolder<Profile>
  }
  
  /**
   * Set before delegating so that bind, which copies selected into the layout, sees the current
   * selection.
   */
  override fun onBindViewHolder(holder: AbstractHolder<out Profile>, position: Int) {
    (holder as ProfileSimpleHolder).selected = null != selectedPosition.value && selectedPosition.value == position
    super.onBindViewHolder(holder, position)
  }
  
  companion object {
    private val ITEM_COMPARATOR: DiffUtil.ItemCallback<Profile> = object : DiffUtil.ItemCallback<Profile>() {
      override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
        return oldItem.id == newItem.id
      }
      
      override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
        // Identity check: a new object with equal fields still counts as changed and is rebound.
        return oldItem === newItem
      }
    }
  }
  
}
