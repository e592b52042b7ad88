/*
 * Draws the restore screen shown when the code went to an e-mail address: an icon, a heading and a
 * line naming state.login, then the shared RestorePasswordForm defined beside the phone screen.
 * The column fills the screen and packs its children against the bottom, so the spacers alone set
 * the gaps between them. State comes in and every user event leaves through action; nothing here
 * keeps state of its own.
 */
package com.belroro.compose.auth.restore.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.compose.auth.restore.RestorePasswordScreenActions
import com.belroro.compose.auth.restore.RestorePasswordScreenState
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.theme.headlineMedium
import kotlin.text.Typography

/**
 * The code was sent by e-mail: the address is named above the code and password fields.
 */
@Composable
fun RestorePasswordSuccessEmail(
    state: RestorePasswordScreenState,
    action: (RestorePasswordScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arrangement.Bottom packs the content against the bottom edge, so the icon and text sit
    // directly above the fields and buttons.
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = CenterHorizontally
    ) {
        // Decorative only: contentDescription is null, so accessibility services skip the icon.
        Icon(
            painter = painterResource(R.drawable.ic_restore_password_success_email),
            contentDescription = null,
            tint = TextColor
        )
        Spacer(Modifier.height(36.dp))
        // The heading comes from auth_password_restore_6; the phone screen uses
        // auth_password_create here, and this is the only text that differs between the two
        // screens.
        Text(
            text = stringResource(R.string.auth_password_restore_6),
            style = Typography.headlineMedium.copy(color = TextColor)
        )
        Spacer(Modifier.height(14.dp))
        // state.login fills the format argument of auth_password_restore_7, so the line names the
        // address the code went to; the 28 dp side padding matches the form's fields, so the text
        // lines up with them.
        Text(
            text = stringResource(R.string.auth_password_restore_7, state.login),
            modifier = Modifier.padding(horizontal = 28.dp),
            style = Typography.bodyMedium.copy(color = SecondaryTextColor),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // The same state and action go into the form, so code, password, save and resend events
        // from this screen reach the same handler as those from the phone screen.
        RestorePasswordForm(state = state, action = action)
    }
}
