/*
 * Holds the force-update button text, which stays empty until the screen sets it.
 */
package com.belroro.compose.errors.force_update

data class ForceUpdateScreenState(
    val actionButtonText: String = ""
)
