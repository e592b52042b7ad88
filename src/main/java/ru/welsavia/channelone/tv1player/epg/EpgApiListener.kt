package ru.welsavia.channelone.tv1player.epg

/**
 * Declares no members, so a class can implement it without adding any methods.
 */
interface EpgApiListener
