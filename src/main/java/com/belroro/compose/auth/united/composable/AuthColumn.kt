/*
 * Lays out an auth screen: a flow header on top, then a box where an oval gradient sits behind an
 * adaptive column holding a height-capped top slot and a bottom slot. Text picks the gradient's
 * start color, neutral when blank and accent tint otherwise, and tablet state picks the margins
 * and the top slot's alignment.
 */
package com.belroro.compose.auth.united.composable

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.AccentGradientColor
import com.belroro.widget.compose.theme.GradientEndColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.NeutralGradientColor
import com.belroro.widget.compose.widget.gradients.rememberOvalGradientBackground
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlow
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

/**
 * The default empty text counts as blank, so callers that pass none get the neutral gradient.
 */
@Composable
internal fun AuthColumn(
    modifier: Modifier = Modifier,
    headerState: HeaderWithFlowState,
    text: String = "",
    onBackClick: (() -> Unit)?,
    onCloseClick: () -> Unit = {},
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    // The remember below has no key, so the cap is fixed at first composition, e.g. 2 * 800 / 7 =
    // 228 dp in integer math for an 800 dp screen.
    val configuration = LocalConfiguration.current
    val isTablet = LocalDeviceConfig.current.isTablet
    // Two sevenths of the screen height
    val maxHeight = remember { (configuration.screenHeightDp * 2) / 7 }
    // The same margin pads the bottom of the outer box and both sides of the column.
    val offset = remember { if (isTablet) R.dimen.margin_56dp else R.dimen.margin_80dp }

    // Keyed on text, so the color is rebuilt whenever text changes; whitespace-only text also
    // counts as blank.
    val animatedBackgroundColor = remember(text) {
        mutableStateOf(when (text.isBlank()) {
            true -> NeutralGradientColor
            else -> AccentGradientColor.copy(alpha = 0.24f)
        })
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null onBackClick becomes a no-op handler.
        HeaderWithFlow(
            state = headerState,
            onBack = onBackClick ?: {},
            onClose = onCloseClick,
        )
        // The caller's modifier lands here, not on the outer Column.
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(bottom = dimensionResource(offset)),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Declared before the column so it draws beneath it; it spans the full height and the
            // middle 70% of the width.
            Box(
                modifier = Modifier
                    .fillMaxHeight(1f)
                    .fillMaxWidth(0.7f)
                    .rememberOvalGradientBackground(
                        key = text,
                        startColor = animatedBackgroundColor.value,
                        endColor = GradientEndColor
                    )
            )
            // The top slot is capped at maxHeight and bottom-aligned on phones, so it rests just
            // above bottomContent; tablets center it instead.
            AdaptiveColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(offset))
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                fraction = 0.55f,
                content = {
                    Box(
                        modifier = Modifier.heightIn(max = maxHeight.dp),
                        contentAlignment = if (isTablet) Alignment.Center else Alignment.BottomCenter,
                    ) { topContent() }
                    bottomContent()
                }
            )
        }
    }
}
