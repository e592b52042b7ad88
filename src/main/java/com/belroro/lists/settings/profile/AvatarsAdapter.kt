/*
 * Lists avatar URL strings in a RecyclerView, creating an AvatarHolder for each row from the
 * avatar item layout. Clicks are sent to the avatars view model. A diff callback on the strings is
 * handed to the base adapter for list updates.
 */
package com.belroro.lists.settings.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.belroro.R
import com.belroro.databinding.LiSettingsAvatarBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.settings.profile.avatars.SettingsAvatarsViewModel

class AvatarsAdapter(onItemClickListener: SettingsAvatarsViewModel) :
    AbstractRecyclerAdapter<String, AvatarHolder>(
        ITEM_COMPARATOR,
        onItemClickListener = onItemClickListener
    ) {

    override fun createItemHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewType: Int
    ): AvatarHolder {
        // Inflated with the parent's context rather than the supplied inflater, with
        // attachToParent false because RecyclerView adds the view itself.
        return AvatarHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.li_settings_avatar,
                parent,
                false
            )
        )
    }

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                // The string is its own identity, so two equal URLs count as one item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                // Contents match only for the very same String object, so equal text from a new
                // list, such as the same URL returned by a second fetch, is seen as changed and
                // the row is rebound.
                return oldItem === newItem
            }
        }
    }
}
