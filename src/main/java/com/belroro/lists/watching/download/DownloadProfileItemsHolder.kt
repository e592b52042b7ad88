/*
 * Binds one profile row: the entity's own fields go to the row's data binding, and its items feed
 * a nested DownloadRootItemsAdapter in the row's inner RecyclerView. The holder registers itself
 * as that adapter's click listener and forwards clicks and long clicks to its own listener, if one
 * is set, with the child entity as model.
 */
package com.belroro.lists.watching.download

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.databinding.LiDownloadProfileItemsBinding
import com.belroro.entity.DownloadEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener

class DownloadProfileItemsHolder(val binding: LiDownloadProfileItemsBinding) :
    AbstractHolder<DownloadEntity>(binding.root), OnItemClickListener<DownloadEntity> {

    var rootItemsAdapter: DownloadRootItemsAdapter? = null

    override fun onItemLongClick(type: Int, position: Int, model: DownloadEntity) {
        listener?.onItemLongClick(type, position, model)
    }

    override fun bind(model: DownloadEntity) {
        // The nested adapter and layout manager are built only on the first bind; a recycled
        // holder keeps them and only resubmits items.
        if (rootItemsAdapter == null) {
            rootItemsAdapter =
                DownloadRootItemsAdapter(DownloadRootItemsAdapter.ITEM_COMPARATOR, null, this).apply {
                    setHasStableIds(true)
                }
            binding.recyclerView.apply {
                // Orientation is read once here, so the column count (2 in landscape, 1 otherwise)
                // stays fixed for this holder's life.
                layoutManager = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    GridLayoutManager(context, 2)
                } else {
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                swapAdapter(rootItemsAdapter, false)
                // With no animator, nested item changes appear at once without animation.
                itemAnimator = null
            }
        }
        // On a recycled holder, this diffs the new row's items against the previous row's.
        rootItemsAdapter?.submitList(model.items)
        binding.setEntity(model)
        // Applies the bound values now rather than on the next frame, so the row is measured with
        // current data.
        binding.executePendingBindings()

    }

    override fun onItemClick(type: Int, position: Int, model: DownloadEntity) {
        listener?.onItemClick(type, position, model)
    }
}
