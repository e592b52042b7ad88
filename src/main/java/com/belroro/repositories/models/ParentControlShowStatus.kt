/*
 * Holds one parental-control flag, false by default, as in EMPTY.
 */
package com.belroro.repositories.models

data class ParentControlShowStatus(
    val status: Boolean = false,
) {
    companion object {
        val EMPTY = ParentControlShowStatus()
    }
}
