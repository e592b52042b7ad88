/*
 * Builds the account settings page: a header with a back button, then a scrolling list of rows
 * built by the private AccountRow. Each row wraps its tap in a SettingsAccountAction and passes it
 * to the caller's action handler. A blank email or phone shows a shared not-set text. The sign-in
 * rows show connected or not connected depending on whether their url is blank. The Google and
 * parental-control rows appear only when their state flags are on.
 */
package com.belroro.compose.settings.account.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.compose.settings.account.SettingsAccountAction
import com.belroro.compose.settings.account.SettingsAccountState
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.bodyLarge
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.widget.SettingsHeader
import kotlin.text.Typography

/**
 * Account settings: the login data, the linked sign-in services, parental control, account
 * control and the legal documents. Each row reports its click.
 */
@Composable
fun AccountContent(
    modifier: Modifier,
    state: SettingsAccountState,
    action: (SettingsAccountAction) -> Unit,
) {
    // The click lambdas capture data, so a tap reports the email or phone of the composition that
    // drew the row.
    val data = state.accountData
    // Resolved once and reused by the email and phone rows as their fallback text.
    val notSet = stringResource(R.string.settings_account_not_set)
    Column(modifier = modifier.fillMaxSize()) {
        SettingsHeader(
            onClick = { action(SettingsAccountAction.OnBackClick) },
            title = stringResource(R.string.settings_navigation_menu_account),
        )
        // Only the rows scroll; the header stays fixed above them.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The row shows the not-set text for a blank email, but OnEmailClick still carries the
            // raw email, blank or not.
            AccountRow(
                title = stringResource(R.string.settings_account_email_label),
                value = data.email.ifBlank { notSet },
                onClick = { action(SettingsAccountAction.OnEmailClick(data.email)) }
            )
            AccountRow(
                title = stringResource(R.string.settings_account_phone_label),
                value = data.phone.ifBlank { notSet },
                onClick = { action(SettingsAccountAction.OnPhoneClick(data.phone)) }
            )
            // A non-blank yaUrl both switches the text to connected and draws it in the accent
            // colour. For example, yaUrl = "" gives not connected in the secondary colour.
            AccountRow(
                title = stringResource(R.string.tabletki_auth_signIn_socialYandex),
                value = linkState(data.yaUrl),
                isValueAccent = data.yaUrl.isNotBlank(),
                onClick = { action(SettingsAccountAction.OnYandexClick) }
            )
            if (state.isGoogleSignInEnabled) {
                AccountRow(
                    title = stringResource(R.string.tabletki_auth_signIn_socialGooglePlus),
                    value = linkState(data.gpUrl),
                    isValueAccent = data.gpUrl.isNotBlank(),
                    onClick = { action(SettingsAccountAction.OnGoogleClick) }
                )
            }
            if (state.isParentControlServiceEnabled) {
                // parentControlStateText is shown as given; if it is blank, AccountRow shows only
                // the title.
                AccountRow(
                    title = stringResource(R.string.settings_parent_control_label),
                    value = state.parentControlStateText,
                    onClick = { action(SettingsAccountAction.OnParentControlClick) }
                )
            }
            AccountRow(
                title = stringResource(R.string.settings_account_control),
                value = stringResource(R.string.account_control_text),
                onClick = { action(SettingsAccountAction.OnControlClick) }
            )
            // An empty value makes AccountRow skip the value line, so only the title is shown.
            AccountRow(
                title = stringResource(R.string.settings_legal),
                value = "",
                onClick = { action(SettingsAccountAction.OnLegalClick) }
            )
        }
    }
}

/**
 * Picks the connected or not-connected string by whether url is non-blank, so a whitespace-only
 * url counts as not connected. It is composable because stringResource needs a composition.
 */
@Composable
private fun linkState(url: String): String = stringResource(
    if (url.isNotBlank()) R.string.settings_account_connected else R.string.settings_account_not_connected
)

/** A settings row: the title over its value, with a divider under it. */
@Composable
private fun AccountRow(
    title: String,
    value: String,
    isValueAccent: Boolean = false,
    onClick: () -> Unit,
) {
    // clickable sits on the outer column, outside the inner padding, so the whole row, padding
    // included, takes the tap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the rest of the row's width.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = Typography.bodyLarge.copy(color = TextColor))
                // A blank value skips the second Text entirely, so the row gets shorter instead of
                // showing an empty line.
                if (value.isNotBlank()) {
                    Text(
                        text = value,
                        modifier = Modifier.padding(top = 2.dp),
                        style = Typography.bodyMedium.copy(color = if (isValueAccent) AccentColor else SecondaryTextColor)
                    )
                }
            }
        }
        // The secondary text colour at 0.12 alpha draws a faint separator under each row.
        Divider(color = SecondaryTextColor.copy(alpha = 0.12f))
    }
}
