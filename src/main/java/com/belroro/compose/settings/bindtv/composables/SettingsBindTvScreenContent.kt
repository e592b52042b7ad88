package com.belroro.compose.settings.bindtv.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.settings.bindtv.SettingsBindTvScreenAction
import com.belroro.compose.settings.bindtv.SettingsBindTvScreenState
import com.belroro.widget.compose.theme.Background

@Composable
fun SettingsBindTvScreenContent(
    state: SettingsBindTvScreenState,
    action: (SettingsBindTvScreenAction) -> Unit,
    modifier: Modifier?
) {
    // A null modifier falls back to the empty Modifier, so callers may omit it.
    Surface(
        modifier = modifier ?: Modifier,
        color = Background,
    ) {

    }
}
