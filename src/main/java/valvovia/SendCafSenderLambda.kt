package valvovia

import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment

/**
 * Hands the player's cast sender to [ValvoroTVPlayerFragment.startCastDiscovery].
 */
suspend fun sendCafSender(viewModel: ValvoroTVPlayerFragment): Unit {
    // cafSender is read at call time, so the current sender is passed.
    viewModel.startCastDiscovery((viewModel.cafSender))
}
