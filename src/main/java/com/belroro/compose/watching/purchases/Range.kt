/*
 * Holds a start and end Long pair; toString prints both in order.
 */
package com.belroro.compose.watching.purchases

data class Range(
    val start: Long,
    val end: Long
) {
    override fun toString(): String = "Range($start, $end)"
}
