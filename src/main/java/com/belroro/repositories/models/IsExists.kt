/*
 * Carries a single boolean saying whether something exists.
 */
package com.belroro.repositories.models

data class IsExists(
    val exists: Boolean
)
