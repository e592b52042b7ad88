/*
 * Identifies a page for analytics by its tag and optional bundle.
 */
package com.belroro.utils

import android.os.Bundle

internal data class AnalyticsViewTuple(
    val pageBundle: Bundle?,
    val pageTag: String
) {
    /**
     * A null bundle contributes 0, so the hash is then the tag's hash times 31.
     */
    override fun hashCode(): Int =
        pageTag.hashCode() * 31 + (pageBundle?.hashCode() ?: 0)

    override fun toString(): String =
        "AnalyticsViewTuple(pageTag=$pageTag, pageBundle=$pageBundle)"
}
