/*
 * Shows the legal content screen in the IDE preview, with a long title to check how the header
 * lays it out.
 */
package com.belroro.compose.settings.legal.content.composables

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.compose.settings.legal.content.SettingsLegalScreenContentState
import com.belroro.repositories.models.LegalInfo

@Preview
@Composable
private fun SettingsLegalContentScreenPreview() {
    // The action is a no-op, so taps and refreshes do nothing in the preview.
    SettingsLegalContentScreen(
        state = SettingsLegalScreenContentState(
            LegalInfo(title = "Very big header text from api of legal info")
        ),
        action = {},
        modifier = Modifier.navigationBarsPadding()
    )
}
