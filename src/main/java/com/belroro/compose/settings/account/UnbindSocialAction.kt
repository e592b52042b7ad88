/*
 * Looks up the view model's account manager strategy for the given auth type and calls its
 * checkSession.
 */
package com.belroro.compose.settings.account

import com.belroro.managers.auth.AuthType

internal class UnbindSocialAction(
  private val model: SettingsAccountViewModel,
  private val type: AuthType
) {
  suspend fun run() {
    val manager = model.accountManager
    val authStrategy =
      manager.selectAuthStrategy(type)
    authStrategy.checkSession()
  }
}
