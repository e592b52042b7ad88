/*
 * Pairs a numeric option id with its name, with value equality from the data class.
 */
package ru.welsavia.channelone.tv1player.entities

data class FeedbackOption(val id: Int, val name: String)
