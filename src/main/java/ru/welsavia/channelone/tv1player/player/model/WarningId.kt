/*
 * Warning identifiers; WARNTO is the only constant declared.
 */
package ru.welsavia.channelone.tv1player.player.model

enum class WarningId {
    WARNTO
}
