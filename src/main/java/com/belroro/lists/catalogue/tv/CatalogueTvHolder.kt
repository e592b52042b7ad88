/*
 * Binds one TV catalogue row that contains a nested channel list. The holder passes itself as the
 * nested adapter's click listener. Its onItemClick forwards position, index and model unchanged to
 * the holder's own listener.
 */
package com.belroro.lists.catalogue.tv

import com.belroro.databinding.LiCatalogueTvItemsBinding
import com.belroro.entity.CatalogueTvEntity
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener

class CatalogueTvHolder(val binding: LiCatalogueTvItemsBinding) : AbstractHolder<CatalogueTvEntity>(binding.root),
    OnItemClickListener<CatalogueTvEntity> {
    private var channelsAdapter: CatalogueTvChannelsAdapter? = null
    override fun onItemLongClick(position: Int, id: Int, item: CatalogueTvEntity) {
        // Selection of a channel is not handled here.
    }

    override fun bind(model: CatalogueTvEntity) {
        val entity = model
        // The nested adapter is created once per holder and reused when the holder is recycled for
        // another row. On each later bind only the list is resubmitted.
        if (channelsAdapter == null) {
            channelsAdapter = CatalogueTvChannelsAdapter(this).apply { setHasStableIds(true) }

            binding.recyclerView.apply {
                adapter = channelsAdapter
                // A null animator turns off item animations in the nested list.
                itemAnimator = null
            }
        }
        channelsAdapter?.submitList(entity.items)
        binding.item = entity
        binding.executePendingBindings()
    }

    override fun onItemClick(position: Int, index: Int, model: CatalogueTvEntity) {
        listener?.onItemClick(position, index, model)
    }

}
