/*
 * Holds a title and a content id; EMPTY is the default used in HeaderSettingsState.
 */
package com.belroro.compose.watching

data class DownloadItemData(val title: String, val contentId: Long) {

    companion object {
        val EMPTY = DownloadItemData(
            title = "",
            contentId = 0L
        )
    }
}
