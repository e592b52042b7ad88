/*
 * Steps of the parent-control PIN flow, with a serial name and a route path for each step.
 */
package com.belroro.amedia_analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaParentControlStep {
    @SerialName("create-pin") CREATE,
    @SerialName("check-pin") CHECK,
    @SerialName("info") INFO;

    companion object {
        /**
         * The exhaustive when maps each step to its path; e.g. CHECK gives
         * "parent-control/check-pin".
         */
        fun toPath(step: MetaParentControlStep): String = when (step) {
            CREATE -> "parent-control/create-pin"
            CHECK  -> "parent-control/check-pin"
            INFO   -> "parent-control/info"
        }
    }
}
