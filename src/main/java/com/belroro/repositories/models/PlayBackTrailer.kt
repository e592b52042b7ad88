/*
 * Trailer model whose fields all default to zero, empty or false values.
 */
package com.belroro.repositories.models

data class PlayBackTrailer(
    val id: Long = 0,
    val title: String = "",
    val description: String = "",
    val isMain: Boolean = false,
    val content: Content = Content.EMPTY,
    val duration: Double = 0.0
) {
    /**
     * Data-class equality compares every field, so any non-default field makes this false.
     */
    val isEmpty get() = this == EMPTY
    companion object {
        val EMPTY = PlayBackTrailer()
    }
}
