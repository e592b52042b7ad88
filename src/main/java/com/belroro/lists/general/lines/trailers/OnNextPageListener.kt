package com.belroro.lists.general.lines.trailers

/**
 * Declares no members, so implementing it requires no methods.
 */
interface OnNextPageListener {
}
