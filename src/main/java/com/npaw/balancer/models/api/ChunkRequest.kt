package com.npaw.balancer.models.api

import android.os.SystemClock
import okhttp3.Request

public data class ChunkRequest(
  public val request: Request
) {
  /**
   * Declared in the body, so equals ignores it. It is read from the since-boot clock and is 0 on
   * failure.
   */
  public val timestamp: Long = try {
    SystemClock.elapsedRealtime()
  } catch (e: RuntimeException) {
    // Falls back to 0 when the clock cannot be read
    0L
  }
}
