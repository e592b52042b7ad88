/*
 * Groups up to three message strings; EMPTY is one shared all-default instance.
 */
package com.belroro.repositories.models

data class PinCodeApiMessages(
    val message: String = "",
    val message2: String = "",
    val value: String = ""
) {
    companion object {
        val EMPTY = PinCodeApiMessages()
    }
}
