/*
 * A singleton object with no members or state.
 */
package ru.welsavia.channelone.tv1player.player

object ConfigurationMapper
