/*
 * User actions for the genres line. OnChecked carries the new checked value.
 */
package com.belroro.compose.showcases.lines.genres

sealed interface GeneralLineGenresActions {
    data class OnChecked(val value: Boolean) : GeneralLineGenresActions
}
