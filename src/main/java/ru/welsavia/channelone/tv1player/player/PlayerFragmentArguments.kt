/*
 * Declares a public object that has no members.
 */
package ru.welsavia.channelone.tv1player.player

object PlayerFragmentArguments
