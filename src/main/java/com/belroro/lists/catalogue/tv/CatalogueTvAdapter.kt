/*
 * Drives the outer TV catalogue list, where each CatalogueTvEntity row is shown by
 * CatalogueTvHolder, which holds its own nested channel list. The view model is passed to the base
 * adapter as the click listener, and no paging callback is given.
 */
package com.belroro.lists.catalogue.tv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiCatalogueTvItemsBinding
import com.belroro.entity.CatalogueTvEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.catalogue.tv.CatalogueTvViewModel

class CatalogueTvAdapter constructor(viewModel: CatalogueTvViewModel) :
    AbstractRecyclerAdapter<CatalogueTvEntity, AbstractHolder<CatalogueTvEntity>>(ITEM_COMPARATOR, null, viewModel) {

    /**
     * Uses the id of the entity at this position in the current list as the RecyclerView item ID.
     */
    override fun getItemId(position: Int) = differ.currentList[position].id

    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<CatalogueTvEntity> =
        CatalogueTvHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.li_catalogue_tv_items, parent, false)
        )

    companion object {
        private val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<CatalogueTvEntity>() {
            override fun areItemsTheSame(oldItem: CatalogueTvEntity, newItem: CatalogueTvEntity) = oldItem.id == newItem.id

            // Contents match only for the very same instance, so an entity with an equal id but
            // built as a new object is always rebound.
            override fun areContentsTheSame(oldItem: CatalogueTvEntity, newItem: CatalogueTvEntity) = oldItem === newItem
        }
    }
}
