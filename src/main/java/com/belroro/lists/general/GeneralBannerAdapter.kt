/*
 * Lists general banners and keeps each row's favorite flag in step with a shared LiveData list of
 * Favorites. Every bind registers one observer per holder, after removing the one left from that
 * holder's earlier bind. It observes with the parent context cast to LifecycleOwner.
 */
package com.belroro.lists.general

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiGeneralBannerBinding
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.general.Favorites
import com.belroro.repositories.models.GeneralBanner

class GeneralBannerAdapter(
    onItemClickListener: OnItemClickListener<GeneralBanner>,
    private val isFavorite: LiveData<MutableList<Favorites>>
) : AbstractRecyclerAdapter<GeneralBanner, GeneralBannerHolder>(
    diffCallback,
    onItemClickListener = onItemClickListener
) {

    lateinit var context: Context

    /**
     * Maps each holder to its current observer. Without it, a recycled holder would keep old
     * observers that write favorite flags for positions it no longer shows.
     */
    private val favoriteObservers = mutableMapOf<GeneralBannerHolder, Observer<MutableList<Favorites>>>()

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<GeneralBanner>() {
            override fun areItemsTheSame(oldItem: GeneralBanner, newItem: GeneralBanner) = oldItem.id == newItem.id
            // This is an identity check, so a new instance with the same id counts as changed and
            // is rebound.
            override fun areContentsTheSame(oldItem: GeneralBanner, newItem: GeneralBanner) =
                oldItem === newItem
        }

    }

    override fun getItemId(position: Int) = differ.currentList[position].id

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): GeneralBannerHolder {
        // Stored for onBindViewHolder, which only runs after a holder has been created.
        context = parent.context
        return GeneralBannerHolder(
            DataBindingUtil.inflate<LiGeneralBannerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.li_general_banner,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GeneralBannerHolder, position: Int) {

        favoriteObservers.remove(holder)?.let { isFavorite.removeObserver(it) }
        val observer = Observer<MutableList<Favorites>> {
            if (it.isNotEmpty()) {
                // The list is indexed by the position captured at bind, so favorites must follow
                // the banner order; position 3 reads the fourth entry.
                val item = it[position]
                holder.binding.setIsFavorite(item.isFavorite)
            }
        }
        favoriteObservers[holder] = observer
        // Throws ClassCastException when the parent context is not a LifecycleOwner.
        isFavorite.observe(context as LifecycleOwner, observer)
        super.onBindViewHolder(holder, position)
    }
}
