/*
 * Declares an empty singleton object that holds no members or state.
 */
package ru.welsavia.channelone.tv1player.api.mappers

object OrbitMapper
