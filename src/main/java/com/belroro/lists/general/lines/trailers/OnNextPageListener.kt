package com.belroro.lists.general.lines.trailers

/**
 * Asks for the next page of the trailer line with the given collection id.
 */
interface OnNextPageListener {
    fun onNextPage(lineId: Int)
}
