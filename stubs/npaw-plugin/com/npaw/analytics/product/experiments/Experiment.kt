// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the experiments
// client that ProductAnalytics creates per user. It fetches nothing; no variants are known.
package com.npaw.analytics.product.experiments

class Experiment(
    val accountCode: String,
    val userId: String?,
    val profileId: String?,
    val deviceId: String?,
) {
    /** The real client asks the NPAW service for the user's variants; this one does nothing. */
    fun fetch() {}

    fun dispose() {}

    companion object {
        /** The real client reports a thread's uncaught exception; this one does nothing. */
        fun a(thread: Thread, throwable: Throwable) {}
    }
}
