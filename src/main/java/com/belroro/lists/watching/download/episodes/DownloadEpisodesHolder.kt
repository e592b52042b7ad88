/*
 * Binds one episode entity to its layout and passes the holder itself as the layout's
 * itemClickListener variable, applying bindings at once.
 */
package com.belroro.lists.watching.download.episodes

import com.belroro.databinding.LiDownloadEpisodesBinding
import com.belroro.entity.DownloadEntity
import com.belroro.lists.AbstractHolder

class DownloadEpisodesHolder(val binding: LiDownloadEpisodesBinding) :
    AbstractHolder<DownloadEntity>(binding.root) {

    override fun bind(model: DownloadEntity) {
        binding.setDownloadEntity(model)
        binding.setItemClickListener(this)
        binding.executePendingBindings()
    }

}
