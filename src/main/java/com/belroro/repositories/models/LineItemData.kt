package com.belroro.repositories.models

/**
 * Shared contract for line content: an id and a VideoType.
 */
interface LineItemData {
    val id: Long
    val type: VideoType
}
