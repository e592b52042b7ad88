package com.belroro.repositories.models

/**
 * Shared contract for line content: an id and a VideoType, the line it sits in and the title it
 * is shown with.
 */
interface LineItemData {
    val id: Long
    val type: VideoType
    val parentLineId: Long
    val itemTitle: String

    /** A copy of this item placed in the line [id]. */
    fun getWithParentLineId(id: Long): LineItemData
}
