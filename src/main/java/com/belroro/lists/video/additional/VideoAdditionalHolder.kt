/*
 * Binds one LineItem into the data-binding layout, passing the item, its position at bind time and
 * the holder itself as variables, then applying them immediately.
 */
package com.belroro.lists.video.additional

import com.belroro.databinding.LiVideoAdditionalBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem

class VideoAdditionalHolder(
    val binding: LiVideoAdditionalBinding
) : AbstractHolder<LineItem>(binding.root) {

    override fun bind(model: LineItem) {
        binding.lineItem = model
        binding.position = absoluteAdapterPosition
        binding.holder = this
        binding.executePendingBindings()
    }

}
