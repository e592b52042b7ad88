/*
 * Holds the support screen's UI state as one immutable value. Its defaults give an empty form with
 * sending off and attaching on, and a subjectSelectedIndex of -1, which matches no list position.
 */
package com.belroro.compose.settings.help.support

internal data class SettingsHelpSupportScreenState(
  val subjectButtons: List<SubjectButtonData> = emptyList(),
  val isLoading: Boolean = false,
  val subjectText: String = "",
  val isForceShowBackButton: Boolean = false,
  val imageName: String = "",
  val canSend: Boolean = false,
  val canAttachImage: Boolean = true,
  val subjectSelectedIndex: Int = -1,
)
