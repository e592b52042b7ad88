/*
 * Lists, through ParamsProviders, the objects offered as parameter sources: the options, the
 * session and its params, and the core and its params.
 */
package com.npaw.analytics.session

import android.annotation.SuppressLint
import com.npaw.core.CoreAnalytics
import com.npaw.core.options.AnalyticsOptions
import com.npaw.shared.core.params.repository.ParamsProviders

@SuppressLint("DDLintContextComplying")
internal class SessionParamsProvider(
    private val analyticsOptions: AnalyticsOptions,
    private val core: CoreAnalytics,
    private val session: Session
) : ParamsProviders {

    override val providers: List<Any>
        get() {
            // A new list is built on every read, so it holds the sessionParams and coreParams
            // objects current at that moment.
            val providersList = ArrayList<Any>()
            providersList.add(analyticsOptions)
            providersList.add(session)
            providersList.add(session.sessionParams)
            providersList.add(core)
            providersList.add(core.coreParams)
            return providersList
        }
}
