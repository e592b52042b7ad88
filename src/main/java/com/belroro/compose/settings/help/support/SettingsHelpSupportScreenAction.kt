/*
 * Lists, as a sealed hierarchy, each user action the support screen can emit. Actions without data
 * are singletons, while the others carry subject text, a subject index or an image Uri.
 */
package com.belroro.compose.settings.help.support

import android.net.Uri

internal sealed class SettingsHelpSupportScreenAction {
  data object OnSendMessage : SettingsHelpSupportScreenAction()

  data object OnBackClick : SettingsHelpSupportScreenAction()

  data object OnAttachImageClick : SettingsHelpSupportScreenAction()

  data class OnSubjectTextChanged(val text: String) : SettingsHelpSupportScreenAction()

  data class OnSubjectSelected(val index: Int) : SettingsHelpSupportScreenAction()

  /**
   * The Uri is nullable, so handlers must accept an action that carries no image.
   */
  data class OnImageSelected(val imageUri: Uri?) : SettingsHelpSupportScreenAction()

  data object OnImageDeleteClick : SettingsHelpSupportScreenAction()
}
