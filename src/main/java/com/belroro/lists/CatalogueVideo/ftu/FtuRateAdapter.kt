/*
 * RecyclerView adapter that shows CatalogueVideo items in LiFtuRateBinding rows. It relies on
 * AbstractRecyclerAdapter's differ for the current list and for diffing with ITEM_COMPARATOR.
 */
package com.belroro.lists.CatalogueVideo.ftu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiFtuRateBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.onboarding.ftu.FtuRateHolder
import com.belroro.repositories.models.CatalogueVideo

class FtuRateAdapter :
    AbstractRecyclerAdapter<CatalogueVideo, AbstractHolder<CatalogueVideo>>(diffCallback = ITEM_COMPARATOR) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<CatalogueVideo>() {
            override fun areItemsTheSame(oldItem: CatalogueVideo, newItem: CatalogueVideo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CatalogueVideo, newItem: CatalogueVideo): Boolean {
                // This compares identity, not equality, so an item re-created with the same id
                // counts as changed and is rebound.
                return oldItem === newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the item's type ordinal, but createItemHolder ignores it and builds the
        // same holder for every type.
        return differ.currentList[position].type.ordinal
    }

    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<CatalogueVideo> {
        // Inflates from the parent's context rather than the passed inflater. attachToParent is
        // false because RecyclerView adds the row itself.
        return FtuRateHolder(LiFtuRateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
