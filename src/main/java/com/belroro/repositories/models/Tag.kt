package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A label attached to a title, shown as a chip next to its genres. */
@Parcelize
data class Tag(
    val id: Long = 0L,
    val name: String = "",
) : Parcelable
