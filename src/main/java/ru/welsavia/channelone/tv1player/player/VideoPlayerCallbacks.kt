/*
 * Declares VideoPlayerCallbacks, a member-less internal interface visible only within this module.
 */
package ru.welsavia.channelone.tv1player.player

internal interface VideoPlayerCallbacks
