/*
 * Shows a centered error message with a title, a description and a button that closes the current
 * screen. The stateful overload gets its view model from Hilt, adds status bar padding and turns
 * each action into a router call. The stateless overload only lays out the texts and forwards
 * clicks, so callers can pass their own strings and handler.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.headlineStyle
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import kotlin.text.Typography
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn
import com.belroro.widget.compose.widget.utils.statusBarPadding

/**
 * Stateful entry point: the view model is scoped to the nearest view model store owner, so
 * recomposition reuses the same instance.
 */
@Composable
fun ContentNotFound(modifier: Modifier = Modifier) {
    val model : ContentNotFoundViewModel = hiltViewModel()
    ContentNotFound(
        action = {
            when(it){
                is ContentNotFoundActions.OnCloseClick -> {
                    // The when needs no else branch because OnCloseClick is the only subtype of
                    // the sealed interface.
                    model.mainRouter.close()
                }
            }
        },
        modifier = modifier
            .statusBarPadding()
    )
}

/**
 * Every text is a string resource id that defaults to the generic error strings, and clicks are
 * only reported through action, never handled here.
 */
@Composable
fun ContentNotFound(
    action: (ContentNotFoundActions) -> Unit,
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = R.string.compose_error_title,
    @StringRes descriptionRes: Int = R.string.compose_error_description,
    @StringRes buttonRes : Int = R.string.compose_error_button
) {
    // The outer column fills the width and keeps its content at the top, while the inner column
    // fills the height and centers vertically, so the message sits mid-screen.
    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        AdaptiveColumn(
            modifier = Modifier.fillMaxHeight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            fraction = .6f
        ) {
            ContentNotFoundContent(
                buttonRes = buttonRes,
                action = action,
                titleRes = titleRes,
                descriptionRes = descriptionRes
            )
        }
    }
    
}

/**
 * The message itself: title, description and the button, which sends
 * [ContentNotFoundActions.OnCloseClick].
 */
@Composable
private fun ContentNotFoundContent(
    @StringRes buttonRes: Int,
    action: (ContentNotFoundActions) -> Unit,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
) {
    Text(
        text = stringResource(id = titleRes),
        style = Typography.headlineStyle,
        textAlign = TextAlign.Center,
    )
    // Centered alignment keeps wrapped lines centered; the description has small top padding and
    // the button medium.
    Text(
        text = stringResource(id = descriptionRes),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.small)),
        style = Typography.bodyStyle,
        textAlign = TextAlign.Center,
    )
    PrimaryButton(
        text = stringResource(id = buttonRes),
        onClick = { action(ContentNotFoundActions.OnCloseClick) },
        modifier = Modifier.padding(top = dimensionResource(R.dimen.medium)),
    )
}
