/*
 * Start and stop commands the banner adapter receives for the pager indicator.
 */
package com.belroro.widget.generalbanner

interface IndicatorCommands {
    fun start()
    fun stop()
}
