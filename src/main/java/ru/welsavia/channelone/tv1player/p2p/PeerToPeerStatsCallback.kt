/*
 * Declares an empty callback interface, so implementers have no members to provide.
 */
package ru.welsavia.channelone.tv1player.p2p

interface PeerToPeerStatsCallback {
}
