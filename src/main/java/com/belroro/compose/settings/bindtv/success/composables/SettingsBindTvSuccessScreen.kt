/*
 * Lays out the bind-TV success screen as a full-size surface holding a centred column with two
 * full-width buttons. SettingsBindTvSuccessContent reads the device config and maps each of the
 * private layout's callbacks onto one fixed action value, which it sends through the single action
 * callback. The private Success layout therefore never sees the action type.
 */
package com.belroro.compose.settings.bindtv.success.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.R
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.settings.bindtv.success.SettingsBindTvScreenSuccessAction
import com.belroro.widget.compose.theme.ColorMadara900
import com.belroro.widget.compose.theme.LocalDeviceConfig

@Composable
@Suppress("ComposableLambdaParameterNaming")
internal fun SettingsBindTvSuccessContent(
    action: (SettingsBindTvScreenSuccessAction) -> Unit,
    modifier: Modifier,
) {
    // The flag is read once here from the composition local and passed down as a plain value, so
    // Success does not depend on LocalDeviceConfig.
    val isTablet = LocalDeviceConfig.current.isTablet
    Surface(
        modifier = modifier,
        color = ColorMadara900,
    ) {
        // Each lambda wraps a fixed action object. Because these are data objects, the same
        // instance is sent on every tap.
        Success(
            isTablet = isTablet,
            onDevicesClick = { action.invoke(SettingsBindTvScreenSuccessAction.OnDevicesClick) },
            onGeneralClick = { action.invoke(SettingsBindTvScreenSuccessAction.OnGeneralClick) },
        )
    }
}

/**
 * The bound-TV message with its two buttons: the positive one opens the devices list, the neutral
 * one goes to the home tab. Tablets keep the column at half the width.
 */
@Composable
private fun Success(
    isTablet: Boolean,
    onDevicesClick: () -> Unit,
    onGeneralClick: () -> Unit,
) {
    // The Box fills the surface so the column can sit in its centre both horizontally and
    // vertically.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // On tablets the width is taken before padding. For example, an 800dp surface gives a
        // 400dp column, and padding_default is then subtracted on each side. The same
        // padding_default value also sets the gap between the two buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth(if (isTablet) 0.5f else 1f)
                .padding(dimensionResource(R.dimen.padding_default)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_default)),
        ) {
            // Both buttons fill the column's width, so on tablets they span only the half-width
            // column.
            PrimaryButton(
                text = stringResource(R.string.settings_bind_tv_success_btn_positive),
                onClick = onDevicesClick,
                modifier = Modifier.fillMaxWidth(),
            )
            SecondaryButton(
                text = stringResource(R.string.settings_bind_tv_success_btn_neutral),
                onClick = onGeneralClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
