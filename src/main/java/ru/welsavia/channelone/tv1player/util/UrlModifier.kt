/*
 * Declares an empty singleton object with no members.
 */
package ru.welsavia.channelone.tv1player.util

object UrlModifier
