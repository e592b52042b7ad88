package com.belroro.mvvm.main

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.TupleDialogResult
import com.belroro.repositories.models.DownloadVideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the download confirmation dialog for the given items.
 */
class PlayerResultListener(
    private val model: MainViewModel,
    private val items: ArrayList<DownloadVideoItem>
) : (TupleDialogResult) -> Unit {

    override fun invoke(result: TupleDialogResult) {
        // Only the positive button starts the downloads; any other result does nothing.
        when (result.first) {
            DialogInterface.BUTTON_POSITIVE -> {
                // The downloads are added on the IO dispatcher inside the model's scope.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.downloadHelper.addAndStartMultipleDownloads(
                        items
                    )
                }
            }
        }
    }
}
