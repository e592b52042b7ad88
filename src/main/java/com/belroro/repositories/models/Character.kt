/*
 * Parcelable record of a character that nests a CharacterPerson; every field has a default, so a
 * no-argument instance can exist.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Character(
    val id: Int = 0,
    val person: CharacterPerson = CharacterPerson.EMPTY,
    val fullName: String = "",
    val slug: String = "",
    val description: String = "",
    val photo: String = ""
) : Parcelable {
    companion object {
        /**
         * Shared all-default instance; data class equality makes it equal to any Character() built
         * without arguments.
         */
        val EMPTY = Character()
    }
}
