package com.belroro.compose.video.title

/**
 * Prefixes of the title screen's batchAction analytics labels: TITLE for actions on the title
 * itself, CATALOGUE for moves into its catalogue items (episodes, trailers).
 */
internal object Constants {
    const val TITLE = "title"
    const val CATALOGUE = "catalogue"
}
