/*
 * Maps each glyph DiscountPercentText can draw to a drawable id. DiscountPercentText loads value
 * with ImageVector.vectorResource, so every id here must be a vector drawable.
 */
package com.belroro.compose.purchase.composables.paywall

import com.belroro.R

import androidx.annotation.DrawableRes

internal enum class DiscountSymbols(@DrawableRes val value: Int) {
    ZERO(R.drawable.d0),
    ONE(R.drawable.d_1),
    TWO(R.drawable.d2),
    THREE(R.drawable.d3),
    FOUR(R.drawable.d4),
    FIVE(R.drawable.d5),
    SIX(R.drawable.d6),
    SEVEN(R.drawable.d7),
    EIGHT(R.drawable.d8),
    NINE(R.drawable.d9),
    PERCENT(R.drawable.dp)
}
