/*
 * Plain record of a content item's id, title and two URLs, each defaulting to zero or empty.
 */
package com.belroro.repositories.models

data class Content(
    val id: Long = 0,
    val title: String = "",
    val url: String = "",
    val webUrl: String = ""
){
    companion object {
        val EMPTY = Content()
    }
}
