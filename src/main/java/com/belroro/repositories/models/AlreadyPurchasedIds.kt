/*
 * Maps the has_access and need_activation JSON id lists, each empty by default.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class AlreadyPurchasedIds(
    @Json(name = "has_access")
    val hasAccess: List<Long> = emptyList(),

    @Json(name = "need_activation")
    val needActivation: List<Long> = emptyList(),
) {

    /**
     * This is true only for the shared EMPTY object itself, not for a separately built instance
     * with two empty lists.
     */
    fun isEmpty(): Boolean {
        return this === EMPTY
    }

    companion object {

        val EMPTY = AlreadyPurchasedIds()
    }
}
