/*
 * Sealed set of commands, whose only member, ScrollNext, requests the next page.
 */
package com.belroro.compose.showcases.feature

sealed interface ShowcaseFeatureCommands {

    data object ScrollNext : ShowcaseFeatureCommands
}
