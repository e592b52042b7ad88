/*
 * Parcelable genre record of id, name and slug; EMPTY holds the all-default instance.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Genre(
    val id : Int = 0,
    val name: String = "",
    val slug : String = ""
) : Parcelable {
    companion object {
        val EMPTY = Genre()
    }
}
