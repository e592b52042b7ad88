/*
 * Base list row holder that keeps the bound item and passes clicks and long clicks to an optional
 * listener, along with the adapter position and the clicked view's id.
 */
package com.belroro.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractHolder<D>(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        OnItemClickListenerBinding {

    var listener: OnItemClickListener<D>? = null

    var item: D? = null

    override fun onClick(view: View) {
        // The item must already be set, which the adapter does on bind, or the forced non-null
        // read throws.
        listener?.onItemClick(absoluteAdapterPosition, view.id, item!!)
    }

    fun onLongClick(view: View?) {
        listener?.onItemLongClick(absoluteAdapterPosition, view!!.id, item!!)
    }

    open fun bind(item: D) {}

    open fun recycle() {}
}
