/*
 * Adds a balancer category to the shared Log; one instance backs every access.
 */
package com.npaw.balancer.utils.extensions

import com.npaw.shared.extensions.Log

private val balancerCategory = Log.Category("NPAW-Balancer")

/** The balancer's log category. */
val Log.balancer: Log.Category get() = balancerCategory
