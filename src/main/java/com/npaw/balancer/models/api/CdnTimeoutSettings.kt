/*
 * Timeout settings mapped to JSON, where any key missing from the input takes the default shown.
 * The wait time is read and written under apiWaitTimeMilliseconds.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CdnTimeoutSettings(
  public val connectTimeoutMilliseconds: Int = 10000,
  public val readTimeoutMilliseconds: Int = 5000,
  public val callTimeoutMilliseconds: Int = 20000,
  public val totalTimeoutMilliseconds: Int = 35000,
  @Json(name = "apiWaitTimeMilliseconds") public val decisionCallWaitTime: Long = 30000
)
