/*
 * Person credited on content; @Parcelize generates the Parcelable code, and defaults let any field
 * be omitted.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Person(
    val id: Long = 0,
    val type: PersonType = PersonType.UNKNOWN,
    val name: String = "",
    val role: String = "",
    val photo: String = ""
) : Parcelable
