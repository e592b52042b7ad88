package com.npaw.analytics.app

import android.annotation.SuppressLint
import com.npaw.analytics.session.Session

/**
 * Events are sent only while the session has started and has not expired.
 */
@SuppressLint("DDLintContextComplying")
internal open class AppAnalyticsFlags(private val session: Session) {

    /**
     * Checks if AppAnalytics flags tells us that we are in state where all events should be sent
     */
    val isStarted: Boolean
        get() = session.isStarted && !session.isExpired()
}
