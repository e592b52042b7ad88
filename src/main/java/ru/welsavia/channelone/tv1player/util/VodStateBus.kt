/*
 * Process-wide bus for VodState events; replay of 1 gives each new collector the latest event.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.welsavia.channelone.tv1player.player.VodState

object VodStateBus {
    val events = MutableSharedFlow<VodState>(replay = 1)

    val eventsFlow: SharedFlow<VodState> = events.asSharedFlow()
}
