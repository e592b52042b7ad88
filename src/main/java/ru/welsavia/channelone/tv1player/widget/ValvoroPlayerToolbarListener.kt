package ru.welsavia.channelone.tv1player.widget

/**
 * Has no members; setToolbarListener only stores an instance of it.
 */
interface ValvoroPlayerToolbarListener
