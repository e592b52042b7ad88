package valvovia

/**
 * Hands the player's cast sender to [LivePlayerFragment.acquireMulticastAndConnect].
 */
suspend fun sendCafSender(viewModel: LivePlayerFragment): Unit {
    // cafSender is read at call time, so the current sender is passed.
    viewModel.acquireMulticastAndConnect((viewModel.cafSender))
}
