/*
 * Actions the unavailable-for-kids screen sends to its view model; OnInit carries the denied
 * content kind.
 */
package com.belroro.compose.kids.errors.unavailable

sealed interface UnavailableForKidsScreenActions {
    data class OnInit(val contentType: ContentType) : UnavailableForKidsScreenActions
    data object OnCloseError : UnavailableForKidsScreenActions
    data object OnDismiss : UnavailableForKidsScreenActions
}
