/*
 * Lists the actions offered in a download's state menu, each carrying the string resource used for
 * its label. Because the class is sealed, a `when` over these actions can be exhaustive.
 */
package com.belroro.compose.watching.downloads

import com.belroro.R

import androidx.annotation.StringRes

sealed class DownloadStateMenuActions(
    @StringRes val labelRes: Int,
) {
    data object Cancel : DownloadStateMenuActions(R.string.download_state_cancel)
    data object Delete : DownloadStateMenuActions(R.string.download_state_delete)
    data object Pause : DownloadStateMenuActions(R.string.download_state_pause)
    data object Resume : DownloadStateMenuActions(R.string.download_state_resume)
    data object Retry : DownloadStateMenuActions(R.string.download_state_retry)
    data object Start : DownloadStateMenuActions(R.string.download_state_start)
    data object UpdateAccess : DownloadStateMenuActions(R.string.update_access_add_to_favourites)
}
