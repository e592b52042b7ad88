/*
 * Renders the account control settings screen as a header with a back action above a scrollable,
 * centered column of five entries. Every tap becomes an AccountControlScreenActionModel value
 * passed to the one action callback, so the caller decides what happens next. The only state held
 * here is the scroll position.
 */
package com.belroro.compose.settings.account.control.composables

import com.belroro.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

/**
 * The caller's modifier reaches only the outer Column. The inner column builds its own Modifier
 * chain, so caller sizing does not apply to the scrolled area.
 */
@Composable
fun AccountControlContent(modifier: Modifier, action: (AccountControlScreenActionModel) -> Unit) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The header sits outside the scrolling column, so it stays in place while the entries scroll
    // beneath it.
    SettingsHeader(
      onClick = { action(AccountControlScreenActionModel.OnBackClick) },
      title = stringResource(id = R.string.settings_account_control),
      showIcon = true,
    )

    // Padding comes before verticalScroll in the chain, so the 16 horizontal and 24 top insets
    // stay outside the scroll viewport instead of scrolling with the content.
    AdaptiveColumn(
      modifier = Modifier
        .padding(horizontal = dimensionResource(id = R.dimen.size_16))
        .padding(top = dimensionResource(id = R.dimen.size_24))
        .verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.CenterHorizontally,
      fraction = 0.6f,
    ) {
      // Each entry follows the same pattern: its own action value, a title and a description from
      // string resources, and an icon. The order of the calls here is the order on screen.
      ControlButton(
        onClick = { action(AccountControlScreenActionModel.OnParentControlClick) },
        title = stringResource(id = R.string.settings_account_control_parent_control),
        subTitle = stringResource(id = R.string.settings_account_control_parent_control_description),
        imageResource = R.drawable.ic_account_control_parent_control,
      )

      ControlButton(
        onClick = { action(AccountControlScreenActionModel.OnAccountServiceClick) },
        title = stringResource(id = R.string.settings_account_control_account_service),
        subTitle = stringResource(id = R.string.settings_account_control_account_service_description),
        imageResource = R.drawable.ic_account_control_service,
      )

      ControlButton(
        onClick = { action(AccountControlScreenActionModel.OnPrivacyClick) },
        title = stringResource(id = R.string.settings_account_control_privacy),
        subTitle = stringResource(id = R.string.settings_account_control_privacy_description),
        imageResource = R.drawable.ic_account_control_privacy,
      )

      ControlButton(
        onClick = { action(AccountControlScreenActionModel.OnNotificationClick) },
        title = stringResource(id = R.string.settings_account_control_notification),
        subTitle = stringResource(id = R.string.settings_account_control_notification_description),
        imageResource = R.drawable.ic_account_control_notification,
      )

      ControlButton(
        onClick = { action(AccountControlScreenActionModel.OnPersonalInfoClick) },
        title = stringResource(id = R.string.settings_account_control_personal_info),
        subTitle = stringResource(id = R.string.settings_account_control_personal_info_description),
        imageResource = R.drawable.ic_account_control_account,
      )
    }
  }
}
