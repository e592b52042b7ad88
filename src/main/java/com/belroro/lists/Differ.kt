/*
 * Adapts a DiffUtil.ItemCallback into a DiffUtil.Callback over a fixed old list and a new list, so
 * the adapter can diff its previous list against one just submitted. Each comparison looks up both
 * items by position and passes them to the item callback. List sizes come straight from the lists.
 */
package com.belroro.lists

import androidx.recyclerview.widget.DiffUtil

class Differ<D>(
    val adapter: AbstractRecyclerAdapter<*, *>,
    val diffCallback: DiffUtil.ItemCallback<D>,
    val newList: List<D>,
    val oldList: List<D>,
    ) : DiffUtil.Callback() {

    /**
     * Read once at construction, so the new list must not change afterwards or this would disagree
     * with getNewListSize.
     */
    val newSize: Int = newList.size

    /** The list the adapter shows now: the newest submitted list. */
    val currentList: List<D> get() = newList

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        val old = oldList[oldPos]
        val new = newList[newPos]
        // A null item throws here, so neither list may contain nulls.
        return diffCallback.areContentsTheSame(old!!, new!!)
    }

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        val old = oldList[oldPos]
        val new = newList[newPos]
        return diffCallback.areItemsTheSame(old!!, new!!)
    }

    override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
        val oldItem = oldList[oldPos]
        val newItem = newList[newPos]
        return diffCallback.getChangePayload(oldItem!!, newItem!!)
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

}
