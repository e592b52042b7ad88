/*
 * Parcelable question model with a list of answers. Every field has a default, so the EMPTY
 * instances are built by the no-argument constructors.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(
    val id: Long = 0,
    val title: String = "",
    val type: String = "",
    val answers: List<Answer> = listOf()
): Parcelable {

    @Parcelize
    data class Answer(
        val id: Long = 0,
        val text: String = ""
    ): Parcelable {
        companion object {
            val EMPTY = Answer()
        }
    }

    companion object {
        val EMPTY = Question()
    }
}
