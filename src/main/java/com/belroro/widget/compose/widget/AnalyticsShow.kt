package com.belroro.widget.compose.widget

import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsScreenContext

/**
 * Reports that an error placeholder (no network, geo block) became visible, with the text it shows.
 */
internal fun AnalyticsHelper.trackShow(screenContext: AnalyticsScreenContext, text: String) {
    trackEvent(AnalyticsAction.SHOW, screenContext.urlPath) {
        mapOf("errorText" to text)
    }
}
