package com.dorsaren.core.internal

import android.net.Uri
import java.io.InputStream

/**
 * A response produced by a request handler, before it is handed out as a TeleportResponse.
 */
class ResponseInternal(
    val url: Uri,
    val inputStream: InputStream,
    val contentLength: Int,
    val headers: Map<String, List<String>>,
)
