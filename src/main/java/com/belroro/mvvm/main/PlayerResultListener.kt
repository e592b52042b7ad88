/*
 * Acts on a dialog's result for a held list of download items: the positive button starts a
 * download for each item. The work runs on the IO dispatcher in the view model's scope, so it
 * stops when the view model is cleared.
 */
package com.belroro.mvvm.main

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.TupleDialogResult
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerResultListener(
    private val model: MainViewModel,
    private val items: ArrayList<DownloadVideoItem>
) : (TupleDialogResult) -> Unit {

    override fun invoke(result: TupleDialogResult) {
        // Any other button id does nothing.
        when (result.buttonId) {
            DialogInterface.BUTTON_POSITIVE -> {
                model.viewModelScope.launch(Dispatchers.IO) {
                    // One after another through the live download start, as
                    // DownloadHelper.startDownloadVideos does for stored downloads.
                    items.forEach {
                        // Assets are empty, and the catalogue type is derived from the item's own
                        // video type.
                        model.downloadHelper.startDownloadVideo(
                            it.type, it.contentId, CatalogueType.fromVideoType(it.type), ContentAssets.EMPTY, it.title
                        )
                    }
                }
            }
        }
    }
}
