/*
 * Activation reply that Moshi maps from activation_url and need_user_activation; by default the
 * link is empty and no activation is needed.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class HboActivation(
    @Json(name = "activation_url")
    val link: String = "",
    @Json(name = "need_user_activation")
    val needActivation : Boolean = false
) {
    companion object {
        val EMPTY = HboActivation()
    }
}
