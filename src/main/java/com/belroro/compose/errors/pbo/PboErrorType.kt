/*
 * Lists the error kinds a PBO error screen can show; Parcelize lets any of them travel in a
 * Bundle.
 */
package com.belroro.compose.errors.pbo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PboErrorType : Parcelable {
    FEW_STREAMS, MANY_DEVICES, CONTENT_NOT_FOUND, BIND_DEVICE_DENIED, DOWNLOAD_DENIED, UNAVAILABLE_WITH_TRIAL, UNDEFINED
}
