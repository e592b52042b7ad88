/*
 * Sealed action type whose OnMoreClick action carries a collection id.
 */
package com.belroro.compose.showcases.lines.editors

/**
 * Being sealed, a when over these actions can be exhaustive.
 */
sealed interface ShowcaseLineEditorsActions {
    data class OnMoreClick(
        val collectionId: Long
    ) : ShowcaseLineEditorsActions
}
