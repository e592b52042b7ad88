/*
 * Runs a block on the receiver only when it is non-null and returns that same receiver, or null.
 */
package ru.welsavia.channelone.tv1player.util

internal inline fun <T> T?.nullCastStrict(converter: T.() -> Unit): T? {
    if (this == null) return null
    return this.apply(converter)
}
