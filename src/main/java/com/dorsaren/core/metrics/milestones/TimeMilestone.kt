package com.dorsaren.core.metrics.milestones

/**
 * A measured point: its key, when it was taken and the value it reports.
 */
interface TimeMilestone {

    /**
     * The key used to identify the milestone.
     */
    val key: String

    val timestamp: Long

    val value: String
}
