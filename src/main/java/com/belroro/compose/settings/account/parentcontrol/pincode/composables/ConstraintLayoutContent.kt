/*
 * Lays out a PIN-code settings screen in a ConstraintLayout split by two horizontal guidelines. A
 * header with the state's title and description sits above the upper guideline, and the caller's
 * content slot is centred between the two guidelines. A row of optional reset and logout buttons
 * fills the gap from the slot's bottom to the lower guideline. Button taps are reported only
 * through onAction, so the caller decides what Reset and Logout do.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.buttons.GhostButton

import kotlin.text.Typography

@Composable
fun ConstraintLayoutContent(
    layoutState: MutableState<Unit>,
    layoutScope: ConstraintLayoutScope,
    onCleanup: () -> Unit,
    pinCodeState: SettingsPinCodeState,
    onAction: (SettingsPinCodeAction) -> Unit,
    content: @Composable () -> Unit
) {
    // The public ConstraintLayout retriggers its measure policy with the content, resets its scope
    // before the constraints are rebuilt and notifies once the composition is applied when the
    // helpers changed.
    ConstraintLayout {
        // The references are created up front so the Row can link to the Box's bottom even though
        // the Box is declared further down.
        val (headInfoTextRef, boxInputFieldRef, infoButtonsRef) = createRefs()

        // Both guidelines are fractions of the layout's height: in an 800 px tall layout the upper
        // one sits at 152 px and the lower one at 720 px.
        val topAnchor = createGuidelineFromTop(0.19f)
        val bottomAnchor = createGuidelineFromTop(0.9f)

        Column(
            modifier = Modifier.constrainAs(headInfoTextRef) {
                // Only the bottom is linked, so the header's bottom rests on the upper guideline
                // and it grows upward as its text wraps.
                bottom.linkTo(topAnchor)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(pinCodeState.title),
                textAlign = TextAlign.Center,
                style = Typography.titleStyle
            )
            Text(
                text = stringResource(pinCodeState.description),
                modifier = Modifier.padding(top = dimensionResource(2131166029)),
                textAlign = TextAlign.Center,
                style = Typography.bodyStyle.copy(color = SecondaryTextColor)
            )
        }

        Row(
            modifier = Modifier
                .constrainAs(infoButtonsRef) {
                    // With both its top and bottom linked, the row is centred vertically in the
                    // gap between the slot and the lower guideline.
                    top.linkTo(boxInputFieldRef.bottom)
                    bottom.linkTo(bottomAnchor)
                }
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131166030)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Each button is composed only when its flag is set; with both flags off the row is
            // empty but keeps its constraints.
            if (pinCodeState.isResetVisible) {
                GhostButton(
                    text = stringResource(2131887188),
                    onClick = { onAction(SettingsPinCodeAction.Reset) }
                )
            }
            if (pinCodeState.isLogoutVisible) {
                GhostButton(
                    text = stringResource(2131887189),
                    onClick = { onAction(SettingsPinCodeAction.Logout) }
                )
            }
        }

        // The padding comes before constrainAs, so it is part of the box that is centred between
        // the guidelines and pushes the content down.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(2131166014))
                .constrainAs(boxInputFieldRef) {
                    top.linkTo(topAnchor)
                    bottom.linkTo(bottomAnchor)
                },
            contentAlignment = Alignment.Center
        ) {
            // The caller's composable is centred in the box and gets no state or callbacks from
            // this function.
            content()
        }
    }
}
