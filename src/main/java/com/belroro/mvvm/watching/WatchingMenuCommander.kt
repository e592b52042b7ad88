package com.belroro.mvvm.watching

import com.belroro.utils.SingleLiveEvent

/**
 * Carries the watching screen's menu commands from the header and menu to the selected tab page.
 */
class WatchingMenuCommander : WatchingMenuCommanderPublisher, WatchingMenuCommanderObserver {
    val menuCommands = SingleLiveEvent<WatchingMenuCommands>()

    fun publish(command: WatchingMenuCommands) {
        menuCommands.value = command
    }
}
