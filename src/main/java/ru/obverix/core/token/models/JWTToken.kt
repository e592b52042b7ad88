/*
 * Represents a JWT as a serializable header and payload whose fields default to empty strings,
 * zero or false.
 */
package ru.obverix.core.token.models

import kotlinx.serialization.Serializable

@Serializable
data class JWTToken(
    val header: JWTHeader = JWTHeader.EMPTY,
    val payload: JWTPayload = JWTPayload.EMPTY
) {

    @Serializable
    data class JWTHeader(
        val alg: String = "",
        val typ: String = ""
    ) {
        companion object {
            val EMPTY = JWTHeader()
        }
    }

    /**
     * Every payload field has a default, so kotlinx decoding accepts JSON that omits any of these
     * keys.
     */
    @Serializable
    data class JWTPayload(
        val iat: Long = 0L,
        val exp: Long = 0L,
        val accountId: String = "",
        val userId: String = "",
        val billingId: String = "",
        val hash: String = "",
        val isKid: Boolean = false
    ) {
        companion object {
            val EMPTY = JWTPayload()
        }
    }

    companion object {
        /**
         * A JWTToken built with no arguments equals EMPTY, because data classes compare header and
         * payload by value.
         */
        val EMPTY = JWTToken()
    }
}
