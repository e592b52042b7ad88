/*
 * Maps integer codes to navigation modes.
 */
package com.belroro.repositories.models

enum class NavigationMode(val type: Int) {
    UNKNOWN(-1),
    THREE_BUTTON(0),
    TWO_BUTTON(1),
    GESTURES(2);

    companion object {
        /**
         * Searches the entries in order, and any code with no match, such as 5, returns UNKNOWN
         * instead of throwing.
         */
        fun fromInt(value: Int): NavigationMode {
            return entries.firstOrNull { it.type == value } ?: UNKNOWN
        }
    }
}
