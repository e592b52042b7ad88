package com.npaw.balancer.providers

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * OkHttp request tag for a first-chunk probe on a wire call. The tag:
 *
 * - identifies the [provider] the probe belongs to,
 * - carries the [startNanos] timestamp of the probe,
 * - carries the probe's [deadlineNanos],
 * - exposes [expectedSizeBytes], `-1` until the expected size is known,
 * - exposes the [cancelled] flag of the probe.
 */
internal class FirstChunkProbeTag(
    val provider: CdnProvider,
    val startNanos: Long,
    val deadlineNanos: Long,
    val expectedSizeBytes: AtomicLong = AtomicLong(-1L),
    val cancelled: AtomicBoolean = AtomicBoolean(false),
)
