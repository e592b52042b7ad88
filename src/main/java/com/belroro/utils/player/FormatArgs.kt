/*
 * Identifies one track for selection by its group and track index, with its format and display
 * name. buildKey gives, for example, "English/en/no_label" when the label is null. Equality and
 * hashing use only Format.id, so two entries without an id are equal.
 */
package com.belroro.utils.player

import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi

@UnstableApi
data class FormatArgs internal constructor(
  val renderIndex: Int,
  val groupIndex: Int,
  val trackIndex: Int,
  val format: Format,
  val name: String
) {
  fun buildKey(): String {
    val format = this.format.language ?: "undefined"
    val label = this.format.label ?: "no_label"
    return "$name/$format/$label"
  }

  override fun equals(other: Any?): Boolean =
    when (other?.javaClass) {
      FormatArgs::class.java -> (other as FormatArgs).format.id == format.id
      else -> false
    }

  override fun hashCode(): Int = format.id.orEmpty().hashCode()
}
