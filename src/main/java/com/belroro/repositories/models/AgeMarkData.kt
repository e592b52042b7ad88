package com.belroro.repositories.models

import androidx.annotation.DrawableRes
import com.belroro.R

/**
 * Age rating of a title; on the wire it is the bare age (0, 6, 12, 16, 18), read by
 * AgeMarkDataJsonAdapter. Each rating has one mark image per AgeMarkStyle.
 */
enum class AgeMarkData(
    val value: Int,
    @DrawableRes private val player: Int,
    @DrawableRes private val content: Int,
    @DrawableRes private val large: Int,
    @DrawableRes private val medium: Int,
    @DrawableRes private val small: Int,
) {
    Age0(0, R.drawable.ic_age_0_player, R.drawable.ic_age_0_content, R.drawable.ic_age_0_large, R.drawable.ic_age_0_medium, R.drawable.ic_age_0_small),
    Age6(6, R.drawable.ic_age_6_player, R.drawable.ic_age_6_content, R.drawable.ic_age_6_large, R.drawable.ic_age_6_medium, R.drawable.ic_age_6_small),
    Age12(12, R.drawable.ic_age_12_player, R.drawable.ic_age_12_content, R.drawable.ic_age_12_large, R.drawable.ic_age_12_medium, R.drawable.ic_age_12_small),
    Age16(16, R.drawable.ic_age_16_player, R.drawable.ic_age_16_content, R.drawable.ic_age_16_large, R.drawable.ic_age_16_medium, R.drawable.ic_age_16_small),
    Age18(18, R.drawable.ic_age_18_player, R.drawable.ic_age_18_content, R.drawable.ic_age_18_large, R.drawable.ic_age_18_medium, R.drawable.ic_age_18_small);

    @DrawableRes
    fun getStyle(style: AgeMarkStyle): Int = when (style) {
        AgeMarkStyle.Player -> player
        AgeMarkStyle.Content -> content
        AgeMarkStyle.Large -> large
        AgeMarkStyle.Medium -> medium
        AgeMarkStyle.Small -> small
    }

    companion object {
        /** An age with no mark of its own gets the strictest one, as the models' defaults do. */
        @JvmStatic
        fun valueOf(value: Int): AgeMarkData = entries.firstOrNull { it.value == value } ?: Age18
    }
}
