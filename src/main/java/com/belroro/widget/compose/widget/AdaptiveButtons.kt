/*
 * Places a required positive button, an optional second button and optional content in one of
 * three layouts picked from LocalDeviceConfig. firstButtonFirst only swaps the order of the two
 * buttons, and content always comes after them. Spacing and minimum heights come from the x4, x8
 * and x18 dimension resources.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.belroro.widget.R
import com.belroro.widget.compose.theme.LocalDeviceConfig

// Phones stack the buttons in a column, tablets center them in a row with the content
// pinned to the bottom, other devices split a full-width row between the buttons.
@Composable
public fun adaptiveButtons (
        modifier: Modifier,
        firstButtonFirst : Boolean = true,
        positiveButton :  @Composable () -> Unit,
        content: @Composable () -> Unit = {},
        secondButton :  @Composable (()-> Unit )?= null,
)
{
    // Because this reads a CompositionLocal, a change in the provided config recomposes this call
    // and can switch the layout.
    val deviceType = LocalDeviceConfig.current

    Box(modifier = modifier)
    {
        // isPhone is tested before isTablet, so a config with both flags set gets the phone
        // column.
        if (deviceType.isPhone)
        {
            // An x4 gap goes between every child, content included. A null secondButton simply
            // drops out, leaving the positive button and the content.
            Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.x4), Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally, )
            {
                if (firstButtonFirst)
                {
                    positiveButton()
                    secondButton?.invoke()
                }
                else
                {
                    secondButton?.invoke()
                    positiveButton()
                }
                content()
            }
        }
        else if (deviceType.isTablet) {
            // The filling Box lets the button row and the content be aligned separately: the row
            // at the center and the content at the bottom center.
            Box(modifier = Modifier.fillMaxSize(1.0f)) {

                Row(modifier = Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.x8), Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
                    if (firstButtonFirst) {
                        // Each button sits in a Box with minimum height x18. With a null
                        // secondButton its Box is still composed, empty, so the row keeps both
                        // slots and the x8 gap.
                        Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.x18))) {
                            positiveButton()
                        }
                        Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.x18))) {
                            secondButton?.invoke()
                        }
                    } else {
                        Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.x18))) {
                            secondButton?.invoke()
                        }
                        Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.x18))) {
                            positiveButton()
                        }
                    }
                }
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    content()
                }

            }
        }
        else
        {
            // The Column fills the size the caller's Box allows and stacks the button row at the
            // top with the content below it.
            Column(modifier = Modifier.fillMaxSize(1.0f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, )
            {
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.x8),Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
                    if (firstButtonFirst)
                    {
                        // weight(1f) splits the row width equally: two buttons each get half of
                        // what is left after the x8 gap, and a lone positive button gets all of
                        // it.
                        Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.x18)).weight(1f)) {
                            positiveButton()
                        }
                        // A null secondButton adds no Box here, so no empty weighted slot takes
                        // half the row.
                        if (secondButton != null) {
                            Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.x18)).weight(1f)) {
                                secondButton()
                            }
                        }
                    }
                    else
                    {
                        if(secondButton!= null)
                        {

                            Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.x18)).weight(1f)) {
                                secondButton()
                            }
                        }

                        Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.x18)).weight(1f)) {
                            positiveButton()
                        }
                    }
                }
                content()
            }
        }
    }

}
