/*
 * Defines four plain named options, with no fields or methods of their own.
 */
package com.belroro.widget.compose.widget

enum class LoadImageBy {
    ORIGINAL,
    WIDTH,
    HEIGHT,
    BOTH
}
