/*
 * A step in a header flow, shown as its drawable icon.
 */
package com.belroro.widget.headers.flow

import androidx.annotation.DrawableRes

interface FlowItem {
    @get:DrawableRes
    val icon: Int
}
