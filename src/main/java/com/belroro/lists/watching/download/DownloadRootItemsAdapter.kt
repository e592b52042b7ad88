/*
 * Shows the child entities of a profile row, inflating each from li_download_item into a
 * DownloadRootItemsHolder. There is a single view type, and stable ids come from each entity's id
 * once the owner calls setHasStableIds(true), as the profile holder does. The comparator treats
 * two entries as the same item only when they are fully equal.
 */
package com.belroro.lists.watching.download

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiDownloadItemBinding
import com.belroro.entity.DownloadEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import androidx.databinding.DataBindingUtil

class DownloadRootItemsAdapter(
    callback: DiffUtil.ItemCallback<DownloadEntity>,
    interaction: PagedInteraction?,
    listener: OnItemClickListener<DownloadEntity>?
) : AbstractRecyclerAdapter<DownloadEntity, AbstractHolder<out DownloadEntity>>(
    callback,
    interaction,
    listener
) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<DownloadEntity>() {

            override fun areItemsTheSame(
                oldItem: DownloadEntity,
                newItem: DownloadEntity,
            ): Boolean {
                // Since identity is full equality, a child whose fields change is diffed as a
                // removal plus an insertion rather than an in-place update, and areContentsTheSame
                // is only reached for equal pairs, where it returns true.
                return oldItem == newItem
            }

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
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.li_download_item, parent, false)
        // The cast holds only while li_download_item generates LiDownloadItemBinding.
        return DownloadRootItemsHolder(binding as LiDownloadItemBinding)
    }

    override fun getItemId(position: Int): Long {
        // The returned id is only stable when ids are unique within the submitted list.
        return differ.currentList[position].id
    }
}
