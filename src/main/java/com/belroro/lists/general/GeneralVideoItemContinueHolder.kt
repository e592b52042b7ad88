/*
 * Binds a History entry in a continue-watching line by setting it and this holder on the layout,
 * then flushing bindings immediately.
 */
package com.belroro.lists.general

import com.belroro.databinding.LiGeneralVideoItemContinueBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.History

class GeneralVideoItemContinueHolder(val binding: LiGeneralVideoItemContinueBinding) :
    AbstractHolder<History>(
        binding.root
    ) {

    override fun bind(data: History) {

        binding.setHistory(data)
        binding.setHolder(this)

        binding.executePendingBindings()
    }

}
