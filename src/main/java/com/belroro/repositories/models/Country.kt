/*
 * Parcelable country record pairing a numeric id with a name.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val id: Int = 0,
    val name: String = ""
) : Parcelable
