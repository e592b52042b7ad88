/*
 * Callback that receives the new list size after the filter view's list switch toggles.
 */
package com.belroro.widget.filters

fun interface OnListTypeChangeListener {
	fun onListTypeChanged(
		listType: ListType
	)
}
