/*
 * A sealed set of indicator events whose only member asks the indicator to advance to the next
 * item.
 */
package com.belroro.compose.general.banner

sealed interface GeneralIndicatorEvent {
    data object ScrollNext : GeneralIndicatorEvent
}
