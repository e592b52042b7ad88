/*
 * A serializable type with no state: every instance equals every other, all share hash 0, and each
 * prints the same fixed text.
 */
package ru.welsavia.channelone.tv1player.cast

import java.io.Serializable

class ChromeCastDeviceViewModel : Serializable {

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is ChromeCastDeviceViewModel -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "ChromeCastDeviceViewModel(name=null, title=null, address=null)"
    }
}
