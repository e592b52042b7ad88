package com.npaw.core

/**
 * Holds the SDK version string.
 */
object BuildInfo {
    /**
     * A const val is inlined into callers, so dependents must be recompiled to see a change.
     */
    const val VERSION = "7.3.37-android-sdk"
}
