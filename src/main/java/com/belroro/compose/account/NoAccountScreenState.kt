/*
 * Immutable state for the no-account screen; DEFAULT holds an empty background asset and a hidden
 * debug button.
 */
package com.belroro.compose.account

import com.belroro.repositories.models.ContentAssets

data class NoAccountScreenState(
    val backgroundAsset: ContentAssets = ContentAssets.EMPTY,
    val debugButtonVisible: Boolean = false,
) {
    companion object {
        val DEFAULT = NoAccountScreenState()
    }
}
