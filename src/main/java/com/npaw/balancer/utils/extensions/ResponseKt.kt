/*
 * Parses the Content-Length header, yielding -1 when it is missing or non-numeric.
 */
package com.npaw.balancer.utils.extensions

import okhttp3.Response

internal fun Response.headersContentLength(): Long {
    return this.headers["Content-Length"]?.toLongOrNull() ?: -1L
}
