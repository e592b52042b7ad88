/*
 * Supplies the adapter for the favorites list. For each row it inflates li_favorites and wraps it
 * in a FavoritesHolder. It also gives a default diff callback and takes each row id from its
 * entity in the differ's current list.
 */
package com.belroro.lists.watching.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiFavoritesBinding
import com.belroro.entity.FavoriteEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction

class FavoritesAdapter(
    callback: DiffUtil.ItemCallback<FavoriteEntity> = itemComparator,
    interaction: PagedInteraction? = null,
    listener: OnItemClickListener<FavoriteEntity>? = null
) : AbstractRecyclerAdapter<FavoriteEntity, AbstractHolder<FavoriteEntity>>(callback, interaction, listener) {

    companion object {
        /**
         * Rows count as the same item when their ids match. Contents count as unchanged when
         * FavoriteEntity equals reports them equal, and only then is the row's redraw skipped.
         */
        val itemComparator = object : DiffUtil.ItemCallback<FavoriteEntity>() {
            override fun areItemsTheSame(
                oldItem: FavoriteEntity,
                newItem: FavoriteEntity
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: FavoriteEntity,
                newItem: FavoriteEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<FavoriteEntity> {
        val binding =
            DataBindingUtil.inflate<LiFavoritesBinding>(inflater, R.layout.li_favorites, parent, false)
        // FavoritesHolder is declared over Any. The cast works at runtime because generic types
        // are erased, and FavoritesHolder.bind casts the model back to FavoriteEntity.
        @Suppress("UNCHECKED_CAST")
        return FavoritesHolder(binding) as AbstractHolder<FavoriteEntity>
    }

    /**
     * The position must be inside the current list, or the index lookup throws.
     */
    override fun getItemId(position: Int): Long {
        return differ.currentList[position].id
    }
}
