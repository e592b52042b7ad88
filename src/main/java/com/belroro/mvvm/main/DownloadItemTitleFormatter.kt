/*
 * Gives each download item's simple title, followed by an HTML line break, for joined dialog
 * messages.
 */
package com.belroro.mvvm.main

import com.belroro.repositories.models.DownloadVideoItem

class DownloadItemTitleFormatter(private val model: MainViewModel) :
    (DownloadVideoItem) -> String {

    override fun invoke(item: DownloadVideoItem): String {
        return item.getSimpleTitle(model.resReader) + "<br>"
    }
}
