package com.belroro.entity

/**
 * An item that lists and players tell apart by its id.
 */
interface ItemWithId {
    val id: Long
}
