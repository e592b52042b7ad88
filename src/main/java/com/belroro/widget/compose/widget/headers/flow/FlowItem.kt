package com.belroro.widget.compose.widget.headers.flow

import androidx.annotation.DrawableRes

/**
 * Header flow step carrying a drawable resource id, wrapped by Base.
 */
sealed interface FlowItem {
    @get:DrawableRes
    val icon: Int

    data class Base(@DrawableRes override val icon: Int) : FlowItem
}
