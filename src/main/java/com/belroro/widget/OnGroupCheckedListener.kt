package com.belroro.widget

interface OnGroupCheckedListener {
    /**
     * Receives the group's id, the position of the item whose state changed, and that state.
     */
    fun onGroupChecked(groupId: Int, checkedItemPosition: Int, isChecked: Boolean)
}
