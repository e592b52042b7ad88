/*
 * Builds a full-width screen for when the tries limit is reached, with a closable header, an
 * illustration under the text and two action buttons. The header's close button and the first
 * button both call onCloseClick, and the second button calls onSupportClick, so the caller decides
 * what each one does. Proportions and paddings switch on the theme's compact-device and wide
 * flags, which are read once at the top.
 */
package com.belroro.compose.payment.payture.composable

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.belroro.widget.compose.theme.ThemeConfig
import com.belroro.widget.compose.theme.description
import com.belroro.widget.compose.theme.title2
import com.belroro.widget.compose.widget.AdaptiveButtonsV2
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlow
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState

import de.charlex.compose.material.HtmlText

@Composable
internal fun PaytureTriesReached(
    modifier: Modifier,
    onCloseClick: () -> Unit,
    onSupportClick: () -> Unit
) {
    // Read once per composition, so every compact or wide branch below uses this same value.
    val config = ThemeConfig().current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Copies the default header state with only the close button turned on.
        HeaderWithFlow(
            state = HeaderWithFlowState().copy(showCloseButton = true),
            onClose = onCloseClick
        )
        // The image and the text column share one Box aligned to the bottom center, so the column
        // is drawn over the image.
        Box(
            contentAlignment = Alignment.BottomCenter, modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp)
        ) {
            // The drawable placeholder is shown while loading, and Fit keeps the whole
            // illustration visible in a box of 70% of the available size on compact devices and
            // 55% otherwise.
            AsyncImage(
                model = "",
                placeholder = painterResource(R.drawable.img_upgrade_trial),
                contentScale = ContentScale.Fit,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxSize(if (config.isCompactDevice) 0.7f else 0.55f),
                alignment = Alignment.BottomCenter
            )
            Column(
                Modifier
                    .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top and bottom spacers split the leftover height by weight. On compact
                // devices the split is 10 to 1, so 110 dp free puts 100 dp above the text and 10
                // dp below it. Otherwise it is 3 to 2, giving 66 dp and 44 dp.
                Spacer(
                    modifier = Modifier.weight(
                        weight = if (config.isCompactDevice) 10f else 3f,
                        fill = true
                    )
                )
                Text(
                    text = stringResource(id = R.string.trial_upgrade_title),
                    style = Typography.title2()
                )
                // HtmlText renders markup from the string resource, unlike the plain Text title
                // above.
                HtmlText(
                    text = stringResource(id = R.string.trial_upgrade_text),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_16)),
                    textAlign = TextAlign.Center,
                    style = Typography.description()
                )
                Spacer(
                    modifier = Modifier.weight(
                        weight = if (config.isCompactDevice) 1f else 2f,
                        fill = true
                    )
                )
                // The buttons' modifier is built in steps: compact devices start from a new
                // Modifier with spacing_16 padding on every side, and wide layouts then add
                // horizontal and bottom button padding, so a device that is both gets both.
                Modifier
                    .let {
                        if (config.isCompactDevice) Modifier.padding(dimensionResource(R.dimen.spacing_16)) else it
                    }
                    .let {
                        if (config.isWide) {
                            it
                                .padding(horizontal = dimensionResource(R.dimen.buttons_horizontal_padding))
                                .padding(bottom = dimensionResource(R.dimen.buttons_bottom_padding))
                        } else it
                    }.let {
                        AdaptiveButtonsV2(
                            modifier = it,
                            positiveButton = {
                                PrimaryButton(
                                    text = "Продолжить",
                                    onClick = onCloseClick,
                                )
                            },
                            negativeButton = {
                                PrimaryButton(
                                    text = "Связаться с поддержкой",
                                    onClick = onSupportClick,
                                )
                            }
                        )
                    }
            }
        }
    }
}
