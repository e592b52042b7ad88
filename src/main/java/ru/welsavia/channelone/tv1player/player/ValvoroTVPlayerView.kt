/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package ru.welsavia.channelone.tv1player.player

interface ValvoroTVPlayerView
