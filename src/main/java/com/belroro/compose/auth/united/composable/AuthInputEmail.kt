/*
 * Shows the e-mail input step of the united auth screen by filling the top and bottom slots of
 * AuthColumn. It picks an icon by device size and shares one footer-visibility state between the
 * content, the footer and the header choice. Side effects from the parent flow are narrowed to
 * e-mail validation failures and re-sent as Unit events on a local flow handed to the content.
 */
package com.belroro.compose.auth.united.composable

import com.belroro.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.belroro.compose.auth.united.UnitedAuthScreenState
import com.belroro.compose.auth.united.UnitedAuthSideEffects
import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
fun AuthInputEmail(
  state: UnitedAuthScreenState.InputEmail,
  actions: (UnitedAuthActions) -> Unit,
  flow: SharedFlow<UnitedAuthSideEffects>?
) {
  val device = localDeviceConfig().current
  val isTablet = device.isTablet
  val focusManager = LocalFocusManager.current
  val keyboard = LocalSoftwareKeyboardController.current
  // Computed once on first composition, since remember has no keys.
  val icon = remember { if (isTablet) R.drawable.icon_email_big else R.drawable.icon_email_small }
  val displayFooter = remember { mutableStateOf(true) }
  // With no replay, an event emitted while nothing collects is dropped.
  val error = remember { MutableSharedFlow<Unit>() }

  // Forwards every failed e-mail validation to the content as an error event
  LaunchedEffect(Unit) {
    // Keyed on Unit, so collection starts once; collectLatest cancels a still-pending emit when
    // another failure arrives.
    flow!!.filter { it == UnitedAuthSideEffects.EmailValidationFailed }
      .collectLatest { error.emit(Unit) }
  }

  // Footer visible gives an empty header; hidden gives a back-only header.
  val header = if (displayFooter.value) HeaderWithFlowState.Empty else HeaderWithFlowState.BackOnly

  // Back click sends no action; it only hides the keyboard and clears focus.
  AuthColumn(
    headerState = header,
    text = state.error,
    onBackClick = {
      keyboard?.hide()
      focusManager.clearFocus()
    },
    topContent = {
      AuthInputEmailContent(
        isTablet = isTablet,
        email = state,
        error = error,
        actions = actions,
        icon = icon,
        displayFooter = displayFooter
      )
    },
    bottomContent = { AuthInputEmailFooter(actions, displayFooter) }
  )
}
