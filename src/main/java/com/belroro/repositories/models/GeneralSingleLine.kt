/*
 * One page of line items with a total count, a next-page link and a video collection.
 */
package com.belroro.repositories.models

data class GeneralSingleLine(
    val count : Int = 0,
    val next : String? = null,
    val results: List<LineItem> = listOf(),
    val collection: VideoCollection = VideoCollection.EMPTY
){

    /**
     * False when next is null, empty or only whitespace.
     */
    fun hasNext() = !(next == null || next.isBlank())

    companion object {
        val EMPTY = GeneralSingleLine()
    }
}
