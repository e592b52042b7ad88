/*
 * Shows the empty watching-history placeholder: a picture, a title and a description, stacked and
 * centered inside a pull-to-refresh box. It holds no state of its own; the caller owns the refresh
 * flag and the refresh action.
 */
package com.belroro.compose.watching.history.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.R
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.title
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import kotlin.text.Typography

/**
 * Both parameters go straight to PullRefreshBox: onRefresh as its refresh callback, and
 * isRefreshing as its enabled flag.
 */
@Composable
fun HistoryEmpty(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
) {
    // fillMaxSize gives the pull-to-refresh box the whole available area.
    PullRefreshBox(
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        enabled = isRefreshing,
    ) {
        // The picture, then the title and the description under it, centered.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A weight with fill set to false lets the picture take at most the height left after
            // the two texts are measured, so on a short screen it shrinks instead of pushing them
            // out. A null contentDescription marks it as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.empty_watching_history),
                contentDescription = null,
                modifier = Modifier.weight(1f, false),
            )
            // Top padding from a dimension resource separates the title from the picture, and
            // centered text keeps wrapped lines aligned under it.
            Text(
                text = stringResource(R.string.watching_history_empty_title),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_padding_24dp)),
                textAlign = TextAlign.Center,
                style = Typography.title,
            )
            // The description follows the title with its own top gap and the body text style.
            Text(
                text = stringResource(R.string.watching_history_empty_desc),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_padding_16dp)),
                textAlign = TextAlign.Center,
                style = Typography.body,
            )
        }
    }
}
