/*
 * Marker interface for ad players; it declares no members.
 */
package ru.welsavia.channelone.tv1player.ad

internal interface AdPlayer
