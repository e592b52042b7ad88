/*
 * Binds one GenresLineItem into its layout and exposes this holder to the binding. bind casts the
 * model, so other types throw ClassCastException.
 */
package com.belroro.lists.general.lines.genres

import com.belroro.databinding.LiGenresItemBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GenresLineItem

class GenresItemHolder(private val binding: LiGenresItemBinding) : AbstractHolder<Any>(binding.root) {

    override fun bind(model: Any) {
        model as GenresLineItem
        binding.item = model
        binding.holder = this
        binding.executePendingBindings()
    }
}
