/*
 * Parcelable grouping of a download item, a video item and a queue count, parcelled as one value.
 */
package com.belroro.workers

import android.os.Parcelable

import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadVideoItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadTuple(
  val download: DownloadItem,
  val video: DownloadVideoItem,
  val countOfQueue: Int
) : Parcelable
