/*
 * Picks which support flow to run, from two singleton variants, and is Parcelable so it can pass
 * through Android bundles.
 */
package com.belroro.compose.settings.help.support

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface SupportFlow : Parcelable {
  @Parcelize data object DefaultFlow : SupportFlow

  @Parcelize data object WithRestartApp : SupportFlow
}
