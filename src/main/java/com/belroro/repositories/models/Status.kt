/*
 * Carries one result flag, false when not set.
 */
package com.belroro.repositories.models

data class Status(val status: Boolean = false)
