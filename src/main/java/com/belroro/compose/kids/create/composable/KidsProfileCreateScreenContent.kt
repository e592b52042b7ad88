/*
 * Lays out the kid-profile creation prompt as a centred column. It shows a title and a two-part
 * message, where the first part depends on whether a PIN code is enabled in the given state. It
 * then shows two buttons that report OnCreateClick or OnCloseClick through the actions listener.
 * The composable keeps no state of its own: it redraws from screenState and sends every tap
 * upward.
 */
package com.belroro.compose.kids.create.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belroro.R
import com.belroro.compose.kids.create.KidsProfileCreateActions
import com.belroro.compose.kids.create.KidsProfileCreateState
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton

/** The kids profile prompt: title, the two messages, create and cancel. */
@Composable
fun KidsProfileCreateScreenContent(
    screenState: KidsProfileCreateState,
    actionsListener: (KidsProfileCreateActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.kids_profile_create_title))
        // isPinCodeEnabled picks between the pin_on and pin_off wording, while the second part
        // below reads the same in both cases.
        Text(
            stringResource(
                if (screenState.isPinCodeEnabled) R.string.kids_profile_create_message_first_part_pin_on
                else R.string.kids_profile_create_message_first_part_pin_off
            )
        )
        Text(stringResource(R.string.kids_profile_create_message_second_part))
        PrimaryButton(
            text = stringResource(R.string.kids_profile_create_positive_button_title),
            onClick = { actionsListener(KidsProfileCreateActions.OnCreateClick) },
        )
        SecondaryButton(
            text = stringResource(R.string.kids_profile_create_negative_button_title),
            onClick = { actionsListener(KidsProfileCreateActions.OnCloseClick) },
        )
    }
}
