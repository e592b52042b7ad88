package com.dorsaren.core

import android.net.Uri

/**
 * One request handed to the engine by a data source.
 */
class TeleportRequest(
    val uri: Uri,
    val method: HttpMethod,
    val headers: Map<String, String>,
) {
    sealed class HttpMethod {
        object Get : HttpMethod()
        object Head : HttpMethod()
        class Post(val body: ByteArray) : HttpMethod()
    }
}
