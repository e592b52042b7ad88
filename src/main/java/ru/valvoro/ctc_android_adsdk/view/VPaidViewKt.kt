/*
 * Holds two regexes for one-digit versions such as 2.0 or 2.0.0.
 */
package ru.valvoro.ctc_android_adsdk.view

internal val versionPatterns = listOf(Regex("\\d\\.\\d"), Regex("\\d\\.\\d\\.\\d"))
