/*
 * Draws a fixed, centered notice from two string resources. It takes no state and no callbacks, so
 * deciding when the device counts as rooted is left to the caller, and the screen offers no button
 * or link.
 */
package com.belroro.compose.errors.rooted_device.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.R
import com.belroro.widget.compose.theme.backgroundColor
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.titleStyle
import kotlin.text.Typography

/**
 * Full-screen notice for a rooted device: a title and a description, with no action.
 */
@Composable
fun RootedDeviceScreenContent(modifier: Modifier = Modifier) {
    // The caller's modifier goes only on the Surface; the full-size fill is applied to the inner
    // column.
    Surface(modifier, color = backgroundColor) {
        // systemBarsPadding keeps the text clear of the status and navigation bars, and the
        // horizontal double margin keeps long lines off the screen edges. Centered arrangement
        // puts the title and description together in the middle of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(horizontal = dimensionResource(R.dimen.double_margin)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.rooted_device_title),
                style = Typography.titleStyle,
                textAlign = TextAlign.Center,
            )
            // The same double margin, used as top padding, separates the description from the
            // title.
            Text(
                text = stringResource(id = R.string.rooted_device_description),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.double_margin)),
                style = Typography.bodyStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}
