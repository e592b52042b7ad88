package com.belroro.compose.auth.restore.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belroro.compose.auth.restore.RestorePasswordScreenState
import com.belroro.widget.compose.theme.BackgroundColor

@Composable
fun RestorePasswordSuccessEmail(
    state: RestorePasswordScreenState,
    action: (RestorePasswordAction) -> Unit,
    modifier: Modifier =Modifier,
) {
    Surface(
        modifier = modifier,
        color = BackgroundColor,
    ) {
        // Arrangement.Bottom packs the content against the bottom edge, so the icon and text sit
        // directly above the button.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_restore_password_success_email),
                contentDescription = null,
            )
            Spancer(36)
            BelroRoText(R.string.auth_password_restore_6, style = title18)
            Spancer(14)
            SpannedText(
                stringResource(R.string.auth_password_restore_7, state.email).span(1),
                style = paragraph16,
            )
            Spancer(24)
            // Ok is the only action this screen sends. navigationBarsPadding keeps the button
            // above the system navigation bar before the fixed padding is added.
            GlobalButton(
                text = R.string.auth_ok,
                onClick = { action(RestorePasswordAction.Ok) },
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(vertical = 24.dp, horizontal = 28.dp)
            )
        }
    }
}
