/*
 * Parcelable studio record; defaults allow building it with no arguments.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Studio(
    val id: Int = 0,
    val name: String = "",
    val logo: String = ""
) : Parcelable {
    /**
     * A logo of only whitespace counts as absent.
     */
    fun hasLogo(): Boolean = logo.isNotBlank()

    companion object {
        val STUDIOS_FOR_MULTI_TARIFF_IDS = listOf(2)
    }
}
