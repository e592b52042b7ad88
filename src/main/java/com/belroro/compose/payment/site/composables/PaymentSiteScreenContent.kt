/*
 * Draws the payment-site prompt as a single scrolling column on a surface. The column holds an
 * illustration, an explanatory message, a full-width button that sends OnGoSiteClick and a small
 * clickable close label that sends OnCloseClick. Apart from the scroll position, the composable
 * keeps no state of its own. Every click is forwarded through the action callback, so the
 * behaviour belongs to whoever supplies it.
 */
package com.belroro.compose.payment.site.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.compose.payment.site.PaymentSiteScreenAction
import com.belroro.widget.compose.theme.primaryTextColor
import com.belroro.widget.compose.theme.prisonFontColor
import com.belroro.widget.compose.theme.surfaceColor

@Composable
fun PaymentSiteScreenContent(
    modifier: Modifier = Modifier,
    action: (PaymentSiteScreenAction) -> Unit,
) {
    // The caller's modifier is applied to the Surface only; the inner column builds its own
    // modifier chain.
    Surface(modifier = modifier, color = surfaceColor) {
        // Padding comes before verticalScroll in the chain, so it stays fixed around the viewport
        // instead of scrolling with the content. Scrolling keeps the close label reachable on
        // short screens or with large text.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 8.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The image has a fixed 128 dp height and is centred horizontally in the column; the
            // 24 dp vertical padding on each side adds to that, so it takes 176 dp of height.
            Image(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 24.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .height(128.dp),
                painter = painterResource(id = R.drawable.bg_bill),
                contentDescription = "",
            )
            // fillMaxWidth together with TextAlign.Center centres each line of the message across
            // the column width, less 12 dp on each side.
            Text(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                color = primaryTextColor,
                style = MaterialTheme.typography.body1,
                text = stringResource(id = R.string.billing_payment_site),
                textAlign = TextAlign.Center
            )
            // The button background uses the same prisonFontColor as the close label below, with
            // white content on top.
            Button(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = prisonFontColor, contentColor = Color.White),
                onClick = { action(PaymentSiteScreenAction.OnGoSiteClick) }
            ) { Text(text = stringResource(id = R.string.billing_payment_site_button)) }

            // This label has no fillMaxWidth, so it stays at the column's default start alignment
            // and only its own padded area reacts to clicks. Uppercase is applied after the
            // resource is read, and long translations are cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .clickable { action(PaymentSiteScreenAction.OnCloseClick) },
                color = prisonFontColor,
                style = MaterialTheme.typography.caption,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                text = stringResource(id = R.string.button_close).uppercase()
            )

        }
    }
}
