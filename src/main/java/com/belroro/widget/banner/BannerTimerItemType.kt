/*
 * Names which part of a remaining time a timer cell shows.
 */
package com.belroro.widget.banner

enum class BannerTimerItemType(private val value: Int) {
    HOURS(0),
    MINUTES(1),
    SECONDS(2);

    companion object {}

    fun getValue(): Int = value
}
