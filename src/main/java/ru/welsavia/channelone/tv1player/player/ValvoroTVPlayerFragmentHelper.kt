package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.ViewModelFactory

/**
 * Holds what the player fragment's helpers share: the injected view model factory.
 */
class ValvoroTVPlayerFragmentHelper(
    val viewModelFactory: ViewModelFactory
)
