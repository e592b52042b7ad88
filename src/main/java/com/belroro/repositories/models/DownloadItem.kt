/*
 * Describes one stored download as a Room entity that can also travel in a Parcel: its owner,
 * state, worker request id, byte and percent progress, creation time and prolongation deadline.
 * getDescText turns the current state into a status string through DESC_TEXT, and for a completed
 * download it formats the time left until prolongation. The default createdAt and prolongation
 * read the clock each time an instance is built.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belroro.R
import com.belroro.extensions.formatDuration
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.utils.ResourceReader
import java.time.Duration
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class DownloadItem(
    @PrimaryKey
    val id: Long = 0,
    @ColumnInfo
    val ownerId: UUID = UUIDConverter.defaultUuid,
    @ColumnInfo
    val state: DownloadState = DownloadState.UNKNOWN,
    @ColumnInfo
    val workerRequestId: UUID = UUIDConverter.defaultUuid,
    @ColumnInfo
    val downloadRequestId: String = "",
    @ColumnInfo
    val downloadPercents: Float = 0F,
    @ColumnInfo
    val bytesDownloaded: Long = 0L,
    @ColumnInfo
    val contentLength: Long = 0L,
    @ColumnInfo
    val createdAt: Long = Date().time,
    @ColumnInfo
    val prolongation: Long = Date().time + AVAILABLE_PROLONGATION_PERIOD_MS,
    @ColumnInfo
    val pboDownloadId: Long = 0L
) : Parcelable {
    /**
     * Truncates toward zero, so 99.9 gives 99.
     */
    val intPercents: Int
        get() = downloadPercents.toInt()

    fun getDescText(reader: ResourceReader): String {
        // States missing from DESC_TEXT, such as HIDDEN, yield an empty string.
        return DESC_TEXT[state]?.let {
            when (state) {
                DownloadState.WAIT_CAPABILITY, DownloadState.QUEUED -> {
                    reader.getString(it)
                }
                // The mapped resource id goes unused here; the text is built from the time still
                // left instead.
                DownloadState.COMPLETED -> {
                    // Time left is prolongation minus now; a default item made 10 days ago has 30
                    // − 10 = 20 days left.
                    Duration.ofMillis(prolongation - Date().time).formatDuration(
                        resReader = reader,
                        daysResId = R.plurals.watching_download_state_completed_days,
                        hoursResId = R.plurals.watching_download_state_completed_hours,
                        minutesResId = R.plurals.watching_download_state_completed_minutes
                    )
                }
                else -> {
                    reader.getString(it)
                }
            }
        } ?: ""
    }

    companion object {
        val EMPTY = DownloadItem()

        /**
         * 30 days, that is 2,592,000,000 ms, added to the current time for the default
         * prolongation.
         */
        val AVAILABLE_PROLONGATION_PERIOD_MS = TimeUnit.DAYS.toMillis(30)

        val DESC_TEXT = mapOf(
            DownloadState.WAIT_CAPABILITY to R.string.text_download_mobile_restrictions,
            DownloadState.INITIALIZATION to R.string.text_download_preparing,
            DownloadState.QUEUED to R.string.text_download_waiting,
            DownloadState.COMPLETED to R.string.text_day,
            DownloadState.IN_PROGRESS to R.string.text_download_downloading,
            DownloadState.PAUSED to R.string.text_download_on_pause,
            DownloadState.ERROR to R.string.text_download_error,
            DownloadState.NOT_AVAILABLE to R.string.text_download_unavailable,
            DownloadState.UNKNOWN to R.string.text_download_not_upload_video
        )
    }
}
