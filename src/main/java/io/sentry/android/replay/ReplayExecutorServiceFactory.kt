@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sentry.android.replay

import io.sentry.SentryOptions
import io.sentry.android.replay.util.ReplayExecutorService
import java.util.concurrent.Executors
import valvovia.LambdaBase

/**
 * Builds a single-thread scheduled executor and wraps it with the integration's options. Type 0
 * names its threads as the replay persister's; every other type as the replay integration's.
 * The options are private to Sentry: read by their name.
 */
class ReplayExecutorServiceFactory(
    @JvmField val integration: ReplayIntegration,
    @JvmField val type: Int,
) : LambdaBase(0), Function0<Any?> {
    private fun options(): SentryOptions =
        ReplayIntegration::class.java.getDeclaredField("options").apply { isAccessible = true }.get(integration) as SentryOptions

    override fun invoke(): Any {
        return when (this.type) {
            0 -> {
                val service = Executors.newSingleThreadScheduledExecutor(ReplayIntegration.ReplayPersistingExecutorServiceThreadFactory())
                ReplayExecutorService(service, options())
            }
            else -> {
                val service = Executors.newSingleThreadScheduledExecutor(ReplayIntegration.ReplayExecutorServiceThreadFactory())
                ReplayExecutorService(service, options())
            }
        }
    }
}
