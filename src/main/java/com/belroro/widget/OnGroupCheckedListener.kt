package com.belroro.widget

interface OnGroupCheckedListener {
    /**
     * Receives the id of the checked item in the group.
     */
    fun onGroupChecked(checkedId: Int)
}
