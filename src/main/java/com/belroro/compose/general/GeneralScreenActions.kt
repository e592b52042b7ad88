package com.belroro.compose.general

/**
 * User actions of the home tab. OnRefresh comes from the retry buttons of the error views,
 * Refresh from pull-to-refresh over the lines.
 */
sealed interface GeneralScreenActions {
    data object OnRefresh : GeneralScreenActions
    data object Refresh : GeneralScreenActions
}
