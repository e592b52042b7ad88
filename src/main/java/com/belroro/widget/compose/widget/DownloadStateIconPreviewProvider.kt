/*
 * Supplies Compose preview parameters. Each value pairs an Int with a DownloadItem built with only
 * its state set, one entry per listed DownloadState.
 */
package com.belroro.widget.compose.widget

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState

/**
 * Одна группа превью на каждый [DownloadState].
 */
private class DownloadStateIconPreviewProvider : PreviewParameterProvider<Pair<Int, DownloadItem>> {
    /**
     * Nine entries, and each listed state appears once. sequenceOf already yields a Sequence, so
     * asSequence hands back the same object.
     */
    override val values: Sequence<Pair<Int, DownloadItem>> = sequenceOf(
        2131887462 to DownloadItem(state = DownloadState.INITIALIZATION),
        2131887468 to DownloadItem(state = DownloadState.WAIT_CAPABILITY),
        2131887465 to DownloadItem(state = DownloadState.QUEUED),
        2131887459 to DownloadItem(state = DownloadState.IN_PROGRESS),
        2131755044 to DownloadItem(state = DownloadState.COMPLETED),
        2131887464 to DownloadItem(state = DownloadState.PAUSED),
        2131887461 to DownloadItem(state = DownloadState.ERROR),
        2131887463 to DownloadItem(state = DownloadState.NOT_AVAILABLE),
        2131887467 to DownloadItem(state = DownloadState.UNKNOWN),
    ).asSequence()
}
