/*
 * Class with no state or methods, only an empty companion object.
 */
package ru.welsavia.channelone.tv1player.player

class SystemUiBarSize {
    companion object
}
