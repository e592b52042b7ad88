package com.dorsaren.core.internal

import android.net.Uri
import com.dorsaren.core.TeleportRequest

/**
 * A TeleportRequest as the request handlers see it.
 */
class RequestInternal(
    val url: Uri,
    val method: TeleportRequest.HttpMethod,
    val headers: Map<String, String>,
)
