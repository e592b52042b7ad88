/*
 * Holds a pair of type and value strings, with a shared all-default EMPTY instance.
 */
package com.belroro.repositories.models

data class Payload(val type: String = "", val value: String = "") {
    companion object {
        val EMPTY = Payload()
    }
}
