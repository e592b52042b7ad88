package com.dorsaren.core

import android.net.Uri
import java.io.InputStream

/**
 * The answer to a TeleportRequest. contentLength is -1 when unknown; the caller closes inputStream.
 */
class TeleportResponse(
    val uri: Uri,
    val statusCode: Int,
    val message: String,
    val headers: Map<String, List<String>>,
    val contentLength: Int,
    val inputStream: InputStream,
)
