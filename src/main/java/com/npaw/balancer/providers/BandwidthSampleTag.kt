package com.npaw.balancer.providers

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * OkHttp request tag carrying the data for a CDN download bandwidth sample:
 * the [provider], the [startNanos] timestamp, and the [observedBytes] /
 * [readCount] counters bumped as the response source drains.
 */
class BandwidthSampleTag(
    val provider: CdnProvider,
    val startNanos: Long,
    val observedBytes: AtomicLong,
    val readCount: AtomicInteger,
)
