package com.dorsaren.core.http

import okhttp3.OkHttpClient

/**
 * Holds the OkHttp client used for plain HTTP fetches.
 */
class HttpRequestHandler(val client: OkHttpClient)
