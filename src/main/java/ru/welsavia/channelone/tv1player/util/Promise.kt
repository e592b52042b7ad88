/*
 * Wraps one optional value, null by default, in a nested data class.
 */
package ru.welsavia.channelone.tv1player.util

internal class Promise<T> {

    internal data class BreakawayValue<T>(val value: T? = null)
}
