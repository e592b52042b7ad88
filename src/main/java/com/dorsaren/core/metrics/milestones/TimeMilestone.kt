package com.dorsaren.core.metrics.milestones

/**
 * The key is the only member declared for identifying a milestone.
 */
internal interface TimeMilestone {

    /**
     * The key used to identify the milestone.
     */
    val key: String
}
