/*
 * Holds an optional boolean status, where the default null stays distinct from false.
 */
package com.belroro.repositories.models

data class NullableStatus(
    val status: Boolean? = null,
)
