/*
 * Binds one child entity to its layout and also hands the layout this holder, so binding
 * expressions can reach holder members; pending bindings are applied immediately.
 */
package com.belroro.lists.watching.download

import com.belroro.databinding.LiDownloadItemBinding
import com.belroro.entity.DownloadEntity
import com.belroro.lists.AbstractHolder

class DownloadRootItemsHolder(val binding: LiDownloadItemBinding) :
    AbstractHolder<DownloadEntity>(binding.root) {

    override fun bind(model: DownloadEntity) {
        binding.setEntity(model)
        binding.setHolder(this)
        binding.executePendingBindings()
    }

}
