/*
 * Declares start and stop operations with no arguments or results.
 */
package com.belroro.widget.generalbanner

interface IndicatorLifecycleAction {
    fun start()
    fun stop()
}
