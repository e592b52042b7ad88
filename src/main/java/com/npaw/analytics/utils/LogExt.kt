/*
 * Adds the analytics category, tagged NPAW-Analytics, to the shared Log object.
 */
package com.npaw.analytics.utils

import com.npaw.shared.extensions.Log

private val analyticsCategory = Log.Category("NPAW-Analytics")

/** The analytics log category. */
val Log.analytics: Log.Category get() = analyticsCategory
