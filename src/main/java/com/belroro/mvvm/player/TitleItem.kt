/*
 * One sticky section title over adapter positions startPos to endPos, with mutable drawing state.
 */
package com.belroro.mvvm.player

import android.graphics.Rect

data class TitleItem(
    val text: String,
    val startPos: Int,
    val endPos: Int,
    var x: Float = 0f,
    var textBounds: Rect = Rect()
)
