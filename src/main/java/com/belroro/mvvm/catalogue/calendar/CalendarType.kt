/*
 * Two calendar views, shown under tab positions 0 and 1.
 */
package com.belroro.mvvm.catalogue.calendar

enum class CalendarType {
    SEASONS, EPISODES
}
