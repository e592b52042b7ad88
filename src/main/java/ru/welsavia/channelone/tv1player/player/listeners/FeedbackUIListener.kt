package ru.welsavia.channelone.tv1player.player.listeners

/**
 * Listener for the player's feedback UI. Callers only hold it (an optional slot of the player
 * fragment's listeners), so it declares no members.
 */
interface FeedbackUIListener
