package com.dorsaren.core.utils

/**
 * The clock the engine reads, so that the times it sends can be set apart from the system's.
 */
class Time {

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
