/*
 * Holds the catalogue screen's state for its views and forwards analytics. selectedTab and
 * forceRefreshEvent are read by observers, and forceRefreshEvent fires through the onForceRefresh
 * listener. Both send methods launch in viewModelScope, so their work stops when the view model is
 * cleared.
 */
package com.belroro.mvvm.catalogue

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.AnalyticsPayloadEvent
import com.belroro.repositories.models.EventAction
import com.belroro.repositories.models.EventContext
import com.belroro.utils.AnalyticsEventProducer
import com.belroro.utils.AnalyticsEventTuple
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.events.CatalogueSelectedTabProducer
import javax.inject.Inject
import kotlinx.coroutines.launch

class CatalogueViewModel @Inject internal constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val analyticsEventProducer: AnalyticsEventProducer,
    val catalogueSelectedTabProducer: CatalogueSelectedTabProducer
) : BaseViewModel() {
    /**
     * Starts at -1, which no tab position equals.
     */
    val selectedTab: MutableSafeLiveData<Int> = MutableSafeLiveData(-1)
    val forceRefreshEvent = SingleLiveEvent<Any>()

    val onForceRefresh: OnForceRefreshListener = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            // Null is the signal: the event carries no payload, only the fact that a refresh was
            // requested.
            forceRefreshEvent.value = null
        }
    }

    fun sendAnalyticsDataEvent(event: String, tag: String) {
        viewModelScope.launch {
            // postValue, unlike setValue, may be called off the main thread; observers receive the
            // tuple later on the main thread.
            analyticsEventProducer.events.postValue(
                AnalyticsEventTuple(
                    AnalyticsPayloadEvent.EventPayload(
                        action = EventAction.ACTION_CLICK,
                        label = event,
                        context = EventContext.MAIN_MENU
                    ),
                    tag
                )
            )
        }
    }

    fun sendAnalyticsDataView(screenName: String, bundle: Bundle) {
        viewModelScope.launch {
            analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenName) {
                // Turns every bundle entry into a map entry. For example, a bundle with id=5 and
                // tab="news" becomes mapOf("id" to 5, "tab" to "news"). The lambda is handed to
                // trackEvent, which decides when it runs.
                bundle.keySet().associateWith { bundle.get(it) }
            }
        }
    }
}
