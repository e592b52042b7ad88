/*
 * Parcelable season number with an enabled flag; seasons default to enabled.
 */
package com.belroro.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonEnabledTuple(
    val seasonNumber: Int = 0,
    val isEnabled: Boolean = true
) : Parcelable
