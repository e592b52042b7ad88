package ru.welsavia.channelone.tv1player.player.model.mapper

/**
 * Declares no members.
 */
internal object OrbitInfoMapper
