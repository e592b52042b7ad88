/*
 * Declares a singleton object that has no members or behaviour.
 */
package ru.welsavia.channelone.tv1player.epg.mapper

object EpgMapper {

}
