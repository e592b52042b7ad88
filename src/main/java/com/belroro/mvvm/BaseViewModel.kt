package com.belroro.mvvm

import androidx.lifecycle.ViewModel
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.SimpleScreenContext

open class BaseViewModel : ViewModel() {

    open fun shouldTrack() = true

    // Its JVM setter is renamed so it does not clash with setAnalyticsContext(context) below.
    @set:JvmName("assignAnalyticsContext")
    var analyticsContext: AnalyticsScreenContext = SimpleScreenContext.EMPTY

    /**
     * The screen's url path, under which this view model's analytics events are reported.
     */
    val screenName: String
        get() = analyticsContext.urlPath

    /**
     * BaseFragment calls this each time its fragment becomes visible; it does nothing by default.
     */
    open fun onResumed(){

    }

    open fun setAnalyticsContext(context: AnalyticsScreenContext) {
        this.analyticsContext = context
    }
}
