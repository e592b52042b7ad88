package com.npaw.balancer.models.api

/**
 * currentCdnName and safetyFactor can be omitted; safetyFactor then defaults to 0.75.
 */
data class TrialTag(
  // What the session used as its baseline param.
  val baselineCallTimeoutMs: Int,
  // Trial CDN’s bandwidth observed this session (null if unknown).
  val currentCdnBandwidthBps: Double?,
  val currentCdnName: String? = null,
  val safetyFactor: Double = 0.75,
)
