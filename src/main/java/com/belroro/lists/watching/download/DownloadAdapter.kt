/*
 * Shows the outer list of downloads, where each row hosts its own nested list of the entity's
 * items. createItemHolder picks a profile holder or a season holder from the view type, and that
 * type always comes from the adapter's own type, so one adapter instance shows one kind of row
 * only. Rows are diffed by id, and getItemId returns that same id, so stable ids and diff identity
 * agree. Clicks from the nested lists are passed up through the holders to the listener given
 * here.
 */
package com.belroro.lists.watching.download

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiDownloadProfileItemsBinding
import com.belroro.databinding.LiDownloadSeasonItemsBinding
import com.belroro.entity.DownloadEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.watching.download.episodes.DownloadSeasonsHolder
import androidx.databinding.DataBindingUtil

class DownloadAdapter(
    onItemClickListener: OnItemClickListener<DownloadEntity>,
    val type: DownloadVideoType,
) : AbstractRecyclerAdapter<DownloadEntity, AbstractHolder<out DownloadEntity>>(
    ITEM_COMPARATOR,
    null,
    onItemClickListener
) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<DownloadEntity>() {

            override fun areItemsTheSame(
                oldItem: DownloadEntity,
                newItem: DownloadEntity,
            ): Boolean {
                // Rows are matched by id alone, so an entity whose other fields change keeps its
                // row and is then checked with areContentsTheSame.
                return oldItem.id == newItem.id
            }

            // The whole entity is compared, so a change in any of its fields, nested items
            // included, rebinds its row.
            override fun areContentsTheSame(
                oldItem: DownloadEntity,
                newItem: DownloadEntity,
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): AbstractHolder<DownloadEntity> {
        // VIDEO_ROOT selects the profile layout; every other view type value falls through to the
        // season layout.
        return if (viewType == DownloadVideoType.VIDEO_ROOT.ordinal) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.li_download_profile_items, parent, false)
            // The cast holds only while this layout generates LiDownloadProfileItemsBinding; any
            // other binding class throws ClassCastException here.
            DownloadProfileItemsHolder(binding as LiDownloadProfileItemsBinding)
        } else {
            val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.li_download_season_items, parent, false)
            DownloadSeasonsHolder(binding as LiDownloadSeasonItemsBinding)
        }

    }

    override fun getItemId(position: Int): Long {
        // Throws if position is outside currentList, so it must only be called with positions the
        // adapter reported.
        return differ.currentList[position].id
    }

    // Every row of this adapter uses the layout of the adapter's own video type.
    override fun getItemViewType(position: Int): Int {
        return type.ordinal
    }

}
