package com.belroro.dialogs.pincode.composables

import com.belroro.dialogs.pincode.ScreenAction
import com.belroro.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

/**
 * Shows the biometric prompt; its texts come only from string resources, and the continue button
 * always sends ScreenAction.Biometric.
 */
@Composable
fun BioRequest(
    actions: (ScreenAction) -> Unit,
    modifier: Modifier
) {
    val isTablet = LocalDeviceConfig.current.isTablet

    AdaptiveColumn(
        modifier,
        fraction = .7f,
        horizontal = Alignment.CenterHorizontally
    ) {
        // Phones split the free height by weight: 0.5 here, 1 above the button and 0.5 at the
        // bottom, so the top gap gets a quarter. Tablets use fixed gaps instead.
        if (isTablet) Spacer(
            Modifier
                .fillMaxWidth()
                .height(20.dp)
        )
        else Spacer(Modifier.weight(.5f))

        Text(
            text = stringResource(PIN_code_R.string.amd_wg_bio_note_title),
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onSurface
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(PIN_code_R.string.amd_wg_bio_note_message),
            style = MaterialTheme.typography.body2,
            color = MaterialTheme.colors.onSurface.copy(0.8f)
        )
        if (isTablet) {
            Spacer(Modifier.height(84.dp))
        } else {
            Spacer(Modifier.weight(1f))
            // Keeps at least 72dp above the button when the weighted spacer gets no free height.
            Spacer(Modifier.height(72.dp))
        }

        Primary(
            buttonText = stringResource(PIN_code_R.string.amd_wg_bio_continue),
            onClick = { actions(ScreenAction.Biometric) },
        )

        if (isTablet) Spacer(
            Modifier
                .fillMaxWidth()
                .height(70.dp)
        )
        else Spacer(Modifier.weight(.5f))
    }
}
