/*
 * Holds the player header's visibility flags, titles, age mark and cast and picture-in-picture
 * availability; every flag defaults to false and both titles to empty. ageRestrictions still
 * defaults to Age18 while showAgeRestrictions is false.
 */
package com.belroro.compose.player

import com.belroro.repositories.models.AgeMarkData

data class HeaderState(
    val show: Boolean = false,
    val showAgeRestrictions: Boolean = false,
    val showHealthWarning: Boolean = false,
    val title: String = "",
    val subTitle: String = "",
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val isCastAvailable: Boolean = false,
    val isPipEnabled: Boolean = false,
)
