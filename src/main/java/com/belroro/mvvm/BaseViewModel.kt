package com.belroro.mvvm

import androidx.lifecycle.ViewModel
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.SimpleScreenContext

open class BaseViewModel : ViewModel() {

    open fun shouldTrack() = true

    private var analyticsContext: AnalyticsScreenContext = SimpleScreenContext.EMPTY

    /**
     * BaseFragment calls this each time its fragment becomes visible; it does nothing by default.
     */
    open fun onResumed(){

    }

    open fun setAnalyticsContext(context: AnalyticsScreenContext) {
        this.analyticsContext = context
    }
}
