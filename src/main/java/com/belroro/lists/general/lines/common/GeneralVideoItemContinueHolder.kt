/*
 * Binds a History entry into its layout and exposes this holder to the binding. bind casts the
 * LineItemData to History, so any other subtype throws ClassCastException.
 */
package com.belroro.lists.general.lines.common

import com.belroro.databinding.LiGeneralVideoItemContinueBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.History
import com.belroro.repositories.models.LineItemData

class GeneralVideoItemContinueHolder(val binding: LiGeneralVideoItemContinueBinding) :
    AbstractHolder<LineItemData>(binding.root) {

    override fun bind(model: LineItemData) {
        model as History
        binding.history = model
        binding.holder = this
        binding.executePendingBindings()
    }

}
