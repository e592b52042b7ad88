/*
 * Callbacks for edit-mode actions and for entering and leaving edit mode.
 */
package com.belroro.mvvm.watching

interface OnEditActionListener {
    fun onSelectAllClick()
    fun onDeleteClick()
    fun onMarkWatchedClick()

    fun onEditModeEntered()
    fun onEditModeExited()
}
