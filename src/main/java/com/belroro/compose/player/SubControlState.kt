/*
 * Immutable state of the sub-video list panel, which starts hidden and loading with no items.
 */
package com.belroro.compose.player

import com.belroro.entity.ItemWithId

data class SubControlState(
    val show: Boolean = false,
    val isLoadingSeries: Boolean = true,
    val items: List<ItemWithId> = emptyList(),
    val selectedItemId: Long = -1,
    val subListType: SubVideoType = SubVideoType.EPISODES,
    val playerIsLoading: Boolean = false,
    val scrollToPosition: Int = -1,
)
