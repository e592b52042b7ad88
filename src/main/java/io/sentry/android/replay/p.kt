package io.sentry.android.replay

import io.sentry.r0
import java.util.concurrent.Executors
import valvovia.LambdaBase

/**
 * Builds a single-thread scheduled executor and passes it with integration.e to util.f. Type 0
 * passes r0(2); every other type passes r0(1).
 */
class p(
    @JvmField val integration: ReplayIntegration,
    @JvmField val type: Int,
) : LambdaBase(0), Function0<Any> {
    override fun invoke(): Any {
        return when (this.type) {
            0 -> {
                val service = Executors.newSingleThreadScheduledExecutor(r0(2))
                io.sentry.android.replay.util.f(service, this.integration.e)
            }
            else -> {
                val service = Executors.newSingleThreadScheduledExecutor(r0(1))
                io.sentry.android.replay.util.f(service, this.integration.e)
            }
        }
    }
}
