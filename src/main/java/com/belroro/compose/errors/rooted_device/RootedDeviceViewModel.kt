package com.belroro.compose.errors.rooted_device

import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RootedDeviceViewModel @Inject constructor(
    analyticsHelper: AnalyticsHelper,
    resReader: ResourceReader
) : BaseViewModel() {
    init {
        // Runs once per view model instance. The meta is passed as a lambda, so the string is
        // read only if the helper calls it.
        analyticsHelper.trackEvent(
            action = AnalyticsAction.ERROR,
            urlPath = "/",
            rawMeta = {
                EventMeta.ErrorMeta(
                    text = resReader.getString(R.string.error_rooted_device),
                    type = AnalyticsErrorType.FullScreen
                )
            }
        )
    }
}
