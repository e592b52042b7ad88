/*
 * Filter option pairing fixed text with a flag flipped in place.
 */
package com.belroro.entity

data class VideoFilterItem(val value: String, var isSelected: Boolean)
