/*
 * Draws a full-width settings row with a title, an optional one-line subtitle and an optional
 * trailing switch. A tap anywhere on the row runs onClick and flips a locally held checked value.
 * That value is seeded from checked, so the switch moves at once even if the caller ignores
 * onCheckedChange.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.widget.R
import com.belroro.widget.compose.theme.LabelColor
import com.belroro.widget.compose.theme.settingsSubtitleStyle
import com.belroro.widget.compose.theme.settingsTitleStyle
import com.belroro.widget.compose.theme.switchColors
import com.belroro.widget.compose.widget.utils.clickableDebounce

import kotlin.text.Typography

@Composable
fun SettingsSwitch(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    checked: Boolean = false,
    showSwitch: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // Keyed on checked, the local copy is rebuilt only when the caller passes a different value,
    // so after a tap it keeps the flipped value until then.
    val switchState = remember(checked) { mutableStateOf(checked) }
    val paddingDefault = dimensionResource(id = R.dimen.padding_2)
    // The handler reports the new value before storing it. With switchState false, a tap calls
    // onClick, then onCheckedChange(true), then sets switchState to true. The caller's modifier is
    // chained after the padding, so it sits inside the click area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickableDebounce(
                onClick = {
                    onClick()
                    onCheckedChange(!switchState.value)
                    switchState.value = !switchState.value
                }
            )
            .padding(vertical = paddingDefault)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the text column all the width the switch leaves, which keeps the switch
        // at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(paddingDefault),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = Typography.settingsTitleStyle()
                )
            }

            // An empty subtitle, the default, drops the second line entirely.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = LabelColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.settingsSubtitleStyle()
                )
            }
        }
        // The switch is hidden by default, but a row without it still flips its state on each tap.
        if (showSwitch) {
            // Display only: the whole row handles the click
            Switch(
                checked = switchState.value,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.padding_6))
                    .align(Alignment.CenterVertically),
                colors = switchColors()
            )
        }
    }
}
