/*
 * Declares the actions this line's UI can send; only a more click exists.
 */
package com.belroro.compose.showcases.lines.govtv

sealed interface ShowcaseLineGovTvActions {
    data object OnMoreClick : ShowcaseLineGovTvActions

}
