// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the settings that
// ProductAnalytics.initialize takes, as far as ProductAnalytics reads them.
package com.npaw.analytics.product

class ProductAnalyticsSettings(
    /** Milliseconds a content must keep the focus before a highlight is tracked. */
    val highlightContentAfter: Long = 1000L,
    val enableExperiments: Boolean = false,
    val enableEventQueueBeforeAdapterReady: Boolean = false,
    val manageAnonymousUsers: Boolean = false,
) {
    /** Rejects a negative highlight delay. */
    fun validate() {
        require(highlightContentAfter >= 0) { "highlightContentAfter must not be negative" }
    }
}
