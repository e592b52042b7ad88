/*
 * Wraps a single Date that defaults to the moment of construction.
 */
package com.belroro.repositories.models

import java.util.Date

data class ConsumeDate(
    val consumeDate: Date = Date()
) {
    companion object {
        /**
         * Captures the time the companion is first initialized, so it does not equal a later
         * ConsumeDate().
         */
        val EMPTY = ConsumeDate()
    }
}
