package com.belroro.entity

/**
 * Marker interface: it declares no members, not even an id.
 */
interface ItemWithId
