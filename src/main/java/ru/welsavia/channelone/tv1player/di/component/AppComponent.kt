package ru.welsavia.channelone.tv1player.di.component

import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment

/**
 * The SDK's component; ValvoroDIAppComponent implements it.
 */
interface AppComponent {
    /** Gives the player fragment its view model factory. */
    fun inject(fragment: ValvoroTVPlayerFragment)
}
