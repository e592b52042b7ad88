/*
 * Write side for the header selection count and the drop-down open flag.
 */
package com.belroro.compose.watching

interface HeaderActionProducer {
    suspend fun setSelectedCount(selectedCount: Int?)
    suspend fun setDropDownMenuState(isOpen: Boolean)
}
