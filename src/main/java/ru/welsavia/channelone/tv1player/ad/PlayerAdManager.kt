/*
 * Internal ad manager contract that adds nothing beyond AdPlayer.
 */
package ru.welsavia.channelone.tv1player.ad

internal interface PlayerAdManager : AdPlayer
