/*
 * Pairs a subject's string and drawable resource IDs with its OpenSupportSubject value, which is
 * the data for one subject button.
 */
package com.belroro.compose.settings.help.support

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class SubjectButtonData(
  @StringRes val text: Int,
  @DrawableRes val icon: Int,
  val type: OpenSupportSubject,
)
