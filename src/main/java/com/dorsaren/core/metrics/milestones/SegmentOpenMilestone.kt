package com.dorsaren.core.metrics.milestones

import android.net.Uri

/**
 * Time from sending a segment's open request to the page until its answer. Made when the request
 * goes out and measured when the answer comes. Written from its caller.
 */
class SegmentOpenMilestone(
    url: Uri,
) : TimeMilestone {

    override val key = "Segment.Open.$url"

    override val timestamp = System.currentTimeMillis()

    override val value: String
        get() = "${System.currentTimeMillis() - timestamp}"
}
