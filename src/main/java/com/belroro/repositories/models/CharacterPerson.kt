/*
 * Parcelable identity of the person behind a Character, with id, full name and slug all defaulting
 * to empty values.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CharacterPerson(
    val id: Int = 0,
    val fullName: String = "",
    val slug: String = ""
) : Parcelable {
    companion object {
        val EMPTY = CharacterPerson()
    }
}
