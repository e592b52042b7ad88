/*
 * Shows FAQ entries in a RecyclerView where at most one row is drawn expanded: the one whose
 * position equals the Int held by a shared LiveData selection. The adapter observes that selection
 * and rebinds every row whenever it changes. On bind, it sets the holder's expanded flag from the
 * selection and then hands off to the base adapter. Item clicks go to the settings help FAQ view
 * model.
 */
package com.belroro.lists.settings.help.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import com.belroro.databinding.LiSettingsHelpFaqBinding
import com.belroro.entity.FaqEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.settings.help.faq.SettingsHelpFaqViewModel

class HelpFaqAdapter(onItemClickListener: SettingsHelpFaqViewModel, selectedItem: MutableLiveData<Int>) :
    AbstractRecyclerAdapter<FaqEntity, HelpFaqHolder>(
        ITEM_COMPARATOR,
        onItemClickListener = onItemClickListener
    ) {

    /**
     * Read-only view of the selection; the caller keeps the mutable reference and is the one that
     * updates it.
     */
    val selectedItem: LiveData<Int> = selectedItem

    /**
     * Any selection change redraws all rows, so the new row expands and the old one collapses;
     * going from 2 to 5 rebinds row 2 with expanded false and row 5 with true.
     */
    private val selectionObserver = Observer<Int> { notifyDataSetChanged() }

    init {
        // Observing starts at construction, before any RecyclerView attaches; detaching removes
        // the observer so the LiveData stops referencing this adapter.
        selectedItem.observeForever(selectionObserver)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        selectedItem.observeForever(selectionObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        selectedItem.removeObserver(selectionObserver)
    }

    override fun getItemId(position: Int): Long {
        // Stable ids come from the entity id, not from the position.
        return differ.currentList[position].id
    }

    override fun createItemHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewType: Int
    ): HelpFaqHolder {
        // Inflated with the parent's context rather than the supplied inflater, with
        // attachToParent false because RecyclerView adds the view itself.
        return HelpFaqHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.li_settings_help_faq,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HelpFaqHolder, position: Int) {
        (holder as HelpFaqHolder).expanded = this.selectedItem.value!! == position
        super.onBindViewHolder(holder, position)
    }

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<FaqEntity>() {
            override fun areItemsTheSame(oldItem: FaqEntity, newItem: FaqEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FaqEntity, newItem: FaqEntity): Boolean {
                // Contents match only for the same instance, so a reloaded entity with an
                // unchanged id is always treated as changed and rebound.
                return oldItem === newItem
            }
        }
    }
}
