/*
 * Carries a single boolean saying whether something is available.
 */
package com.belroro.repositories.models

data class IsAvailable(
    val available: Boolean
)
