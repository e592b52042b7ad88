/*
 * Binds a LineItem of a video line by setting it and this holder on the layout binding, then
 * flushing bindings immediately.
 */
package com.belroro.lists.general

import com.belroro.databinding.LiGeneralVideoItemCommonBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.LineItem

class GeneralVideoItemCommonHolder(val binding: LiGeneralVideoItemCommonBinding) :
    AbstractHolder<LineItem>(
        binding.root
    ) {

    override fun bind(data: LineItem) {

        binding.setItem(data)
        binding.setHolder(this)

        binding.executePendingBindings()
    }

}
