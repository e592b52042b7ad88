package com.dorsaren.core.metrics

import com.dorsaren.core.metrics.milestones.TimeMilestone
import com.dorsaren.core.utils.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last value measured for each milestone key and logs it. Written from its callers.
 */
class TimeMilestoneMeasurer {

    internal val points = ConcurrentHashMap<String, String>()

    fun measurePoint(milestone: TimeMilestone) {
        points[milestone.key] = milestone.value
        Log.d { "${milestone.key}: ${milestone.value}" }
    }
}
