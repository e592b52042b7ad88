/*
 * Draws one tappable row of the account-control list: a drawable icon, then a column with the
 * title over the subtitle. Both texts are always shown, even when empty. The caller supplies the
 * strings, the icon resource and the click handler.
 */
package com.belroro.compose.settings.account.control.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.belroro.R

/** One row of the account-control list: its icon, then the title over a description; a tap calls onClick. */
@Composable
fun ControlButton(onClick: () -> Unit, title: String, subTitle: String, @DrawableRes imageResource: Int) {
    // clickable comes before padding, so the vertical padding area also responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = dimensionResource(id = R.dimen.size_16)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // texts.
        Image(painter = painterResource(id = imageResource), contentDescription = null)
        // The start padding of size_16 separates the text column from the icon.
        Column(modifier = Modifier.padding(start = dimensionResource(id = R.dimen.size_16))) {
            Text(text = title)
            Text(text = subTitle)
        }
    }
}
