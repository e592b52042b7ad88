/*
 * Models VOD list events as a sealed set of three stateless objects and one that carries a
 * Program, so a when over them can be exhaustive.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.epg.model.Program

sealed interface VodState {

    object Empty : VodState

    object ReturnToLive : VodState

    data class SelectedProgramChanged(val program: Program) : VodState

    object VodListClosed : VodState
}
