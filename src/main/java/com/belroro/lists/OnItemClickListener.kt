/*
 * Receives row clicks and long clicks with the adapter position, the clicked view's id and the
 * item.
 */
package com.belroro.lists

import androidx.annotation.IdRes

interface OnItemClickListener<T> {
    fun onItemClick(position: Int, @IdRes id: Int, item: T)
    fun onItemLongClick(position: Int, @IdRes id: Int, item: T)
}
