/*
 * Holds a start and end pair of Long values; toString prints both.
 */
package com.belroro.mvvm.watching.purchases

data class Range(val start: Long, val end: Long) {
    override fun toString(): String = "Range($start, $end)"
}
