/*
 * Enumerates three rating states: ROOT, LIKE and REVIEW.
 */
package com.belroro.widget

enum class RatingViewState {
    ROOT,
    LIKE,
    REVIEW
}
