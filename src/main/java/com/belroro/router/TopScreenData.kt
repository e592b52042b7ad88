package com.belroro.router

/**
 * @param tag the fragment's tag
 */
data class TopScreenData(
    val tag: String,
)
