package io.sentry.android.replay.util

import io.sentry.SentryOptions
import java.util.concurrent.ScheduledExecutorService

/**
 * The replay's scheduled executor with the options its tasks report to. Later versions of
 * sentry-android-replay hold this class; 8.20.0 does not, so it is written here from its caller
 * (`replay.p`): every call goes to the wrapped executor.
 */
class ReplayExecutorService(
    private val delegate: ScheduledExecutorService,
    private val options: SentryOptions,
) : ScheduledExecutorService by delegate
