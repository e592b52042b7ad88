/*
 * Groups history rows under one date label and its timestamp.
 */
package com.belroro.entity

data class HistoryEntityHolder(
  val dateText: String = "",
  val dateTimeStamp: Long = 0L,
  val items: List<HistoryEntity> = emptyList()
)
