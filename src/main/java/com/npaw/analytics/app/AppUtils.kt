/*
 * Builds string parameter maps for app analytics events. Each helper adds at most one or two
 * entries to the map it is given, or to a new one by default, and returns that same map. The
 * result of one call can therefore be passed as the params of the next to build up a single
 * request.
 */
package com.npaw.analytics.app

import android.annotation.SuppressLint
import com.npaw.core.util.StringUtil

@SuppressLint("DDLintContextComplying")
internal class AppUtils {

    internal companion object {

        @JvmStatic
        fun populateDimensionsParams(
            dimensions: Map<String, String>,
            params: MutableMap<String, String> = mutableMapOf()
        ): MutableMap<String, String> {
            if (dimensions.isNotEmpty()) {
                // Empty dimensions add no key at all, rather than an empty serialized map.
                params["dimensions"] = StringUtil.toString(dimensions)
            }
            return params
        }

        @JvmStatic
        fun populateEventNameParams(
            eventName: String?,
            params: MutableMap<String, String> = mutableMapOf()
        ): MutableMap<String, String> {
            if (eventName != null) {
                params["name"] = eventName
            }
            return params
        }

        @JvmStatic
        fun populateMetricsParams(
            metrics: Map<String, Double>,
            params: MutableMap<String, String> = mutableMapOf()
        ): MutableMap<String, String> {
            if (metrics.isNotEmpty()) {
                // Metrics are serialized the same way as dimensions, under the values key.
                params["values"] = StringUtil.toString(metrics)
            }
            return params
        }

        @JvmStatic
        fun populateScreenNameParams(
            screenName: String?,
            params: MutableMap<String, String> = mutableMapOf()
        ): MutableMap<String, String> {
            // A null screen name leaves both page and route unset.
            if (screenName != null) {
                params["page"] = screenName
                // screen name is also sent as the route
                params["route"] = screenName
            }
            return params
        }
    }
}
