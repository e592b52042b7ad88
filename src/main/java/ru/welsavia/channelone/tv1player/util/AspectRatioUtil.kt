/*
 * Internal class whose only content is an empty companion object.
 */
package ru.welsavia.channelone.tv1player.util

internal class AspectRatioUtil {
    companion object
}
