/*
 * A parcelable fact with a nullable title and text, an image string and a main flag; EMPTY holds
 * all defaults.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Fact(
    val id: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val image: String = "",
    val isMain: Boolean = false) : Parcelable {

    companion object {

        val EMPTY = Fact()
    }
}
