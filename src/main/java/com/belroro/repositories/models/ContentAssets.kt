/*
 * Parcelable pair of content strings that can be converted into a VideoAssets background pair.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentAssets(
    val hContent: String = "",
    val vContent: String = ""
) : Parcelable {
    /**
     * True only when both strings are empty, through data class field equality with EMPTY.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {
        val EMPTY = ContentAssets()
    }
}

/**
 * vContent goes to vProductBackground and hContent to hProductBackground; named arguments keep
 * each pairing fixed.
 */
fun ContentAssets.toVideoAssets() = VideoAssets(vProductBackground = vContent, hProductBackground = hContent)
