package com.dorsaren.core.utils

import okhttp3.Response

/**
 * Length of the body from the Content-Length header, or -1 when the header is missing or invalid.
 */
fun Response.contentLength(): Long = header("Content-Length")?.toLongOrNull() ?: -1L
