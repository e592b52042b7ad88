/*
 * Holds one FAQ question and answer under a named group.
 */
package com.belroro.entity

data class FaqEntity(
  val id: Long = 0L,
  val group: String = "",
  val question: String = "",
  val answer: String = "",
  val isRoot: Boolean = false,
)
