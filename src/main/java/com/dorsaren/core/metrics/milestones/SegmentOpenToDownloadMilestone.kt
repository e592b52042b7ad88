package com.dorsaren.core.metrics.milestones

import com.dorsaren.core.SegmentId

/**
 * Time from a segment's open request to the start of its download. Written from its caller.
 */
class SegmentOpenToDownloadMilestone(
    segmentId: SegmentId,
    private val startTime: Long,
) : TimeMilestone {

    override val key = "Segment.OpenToDownload.$segmentId"

    override val timestamp = System.currentTimeMillis()

    override val value: String
        get() = "${timestamp - startTime}"
}
