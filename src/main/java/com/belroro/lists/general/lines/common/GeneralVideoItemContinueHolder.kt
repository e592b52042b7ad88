package com.belroro.lists.general.lines.common

import com.belroro.databinding.LiGeneralVideoItemContinueBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.History

class GeneralVideoItemContinueHolder(val binding: LiGeneralVideoItemContinueBinding) :
    AbstractHolder(binding.root) {

    override fun bind(model: Any) {
        // Throws ClassCastException if the adapter passes anything other than a History.
        model as History
        binding.history = model
        binding.holder = this
        binding.executePendingBindings()
    }

}
