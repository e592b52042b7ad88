/*
 * Renders the PBO error screen from a PboErrorScreenState and reports each button press to action
 * as a Cancel or Submit result. The caller supplies action and is expected to forward it to the
 * view model. A header block fills the upper part of the screen, and the buttons chosen by the
 * error type sit under it. An UNDEFINED type draws nothing.
 */
package com.belroro.compose.errors.pbo.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.R
import com.belroro.compose.errors.pbo.PboErrorScreenResult
import com.belroro.compose.errors.pbo.PboErrorScreenState
import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.widget.compose.widget.adaptiveButtons
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

@Composable
fun PboErrorScreenContent(
    state: PboErrorScreenState,
    action: (PboErrorScreenResult) -> Unit,
    modifier: Modifier
) {
    // Returning early composes nothing at all, not even the column, so the screen stays blank
    // until a real type arrives.
    if (state.type == PboErrorType.UNDEFINED) return

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the header all height left after the buttons are measured, which keeps
        // the buttons at the bottom edge.
        AdaptiveColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
            fraction = 0.6f,
        ) {
            // The state carries no subtitle, so that line stays empty.
            PboErrorScreenStyle.DecoratedPlayerHeader(state.titleText, "", state.descText)
        }
        // UNAVAILABLE_WITH_TRIAL shows two actions; every other type shows its action button, and
        // MANY_DEVICES also the close button.
        when (state.type) {
            PboErrorType.UNAVAILABLE_WITH_TRIAL -> {
                // The widget lays the two buttons out by device type: a column on phones, a row
                // elsewhere. The back button (secondBtnText) cancels; the next button submits.
                adaptiveButtons(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.padding_normal_small))
                        .padding(horizontal = dimensionResource(R.dimen.padding_normal)),
                    positiveButton = {
                        Button(onClick = { action(PboErrorScreenResult.Cancel) }) {
                            // This slot is named positiveButton, yet its button sends Cancel and
                            // shows secondBtnText.
                            Text(text = state.secondBtnText)
                        }
                    },
                    secondButton = {
                        Button(onClick = { action(PboErrorScreenResult.Submit) }) {
                            Text(text = state.btnActionText)
                        }
                    }
                )
            }
            else -> {
                // Only the visibility comes from the state; the close label is always the
                // bt_title_cancel string resource.
                if (state.btnCloseVisibility) {
                    Button(onClick = { action(PboErrorScreenResult.Cancel) }) {
                        Text(text = stringResource(R.string.bt_title_cancel))
                    }
                }
                // Unlike the trial buttons, this button gets only bottom padding, with no
                // horizontal padding.
                Button(
                    onClick = { action(PboErrorScreenResult.Submit) },
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_normal_small))
                ) {
                    Text(text = state.btnActionText)
                }
            }
        }
    }
}
