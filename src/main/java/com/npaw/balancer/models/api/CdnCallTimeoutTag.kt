/*
 * Data holder for a call timeout, given in milliseconds as an Int.
 */
package com.npaw.balancer.models.api

public data class CdnCallTimeoutTag(
  public val timeoutMs: Int
)
