package io.sentry.android.replay

import java.io.File

/**
 * Two frames are equal only when screenshot, timestamp and screen all match.
 */
internal data class ReplayFrame(val screenshot: File, val timestamp: Long, val screen: String?)
