/*
 * Renders the legal-info screen purely from a state object and reports user intents back through
 * the action callback instead of changing anything itself. When state.networkError is any value
 * other than NO_ERROR, the whole surface shows the error widget; otherwise a header with the legal
 * title sits above a pull-to-refresh area holding the HTML body. The error widget's retry and the
 * pull gesture both send the same OnRefresh action, so the caller handles reloading in one place.
 * The fullScreen flag only decides whether the column gets status-bar padding.
 */
@file:JvmName("SettingsLegalContentScreenKt")

package com.belroro.compose.settings.legal.content.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.belroro.R
import com.belroro.compose.settings.legal.content.SettingsLegalScreenContentAction
import com.belroro.compose.settings.legal.content.SettingsLegalScreenContentState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LinkColor
import com.belroro.widget.compose.theme.bodyRegular
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.utils.statusBarPadding

import de.charlex.compose.material.HtmlText

@Composable
fun SettingsLegalContentScreen(
    state: SettingsLegalScreenContentState,
    action: (SettingsLegalScreenContentAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(modifier = modifier, color = BackgroundColor) {
        // The error branch wins outright: while it shows, the header and text are not composed, so
        // this screen offers no back action until the error clears.
        if (state.networkError != NetErrorType.NO_ERROR)
            InternetProblem(
                onRefresh = { action.invoke(SettingsLegalScreenContentAction.OnRefresh) },
                type = state.networkError,
                showActions = true,
            )
        else
            Column(
                modifier = if (state.fullScreen)
                    Modifier.statusBarPadding()
                else Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header only emits OnBackClick; the navigation itself is up to whoever
                // handles the action.
                SettingsHeader(
                    onClick = { action(SettingsLegalScreenContentAction.OnBackClick) },
                    title = state.legalInfo.title,
                    showIcon = true,
                )

                // The pull gesture sends OnRefresh, and the box takes state.isRefreshing as its
                // enabled value.
                PullRefreshBox(
                    enabled = state.isRefreshing,
                    onRefresh = { action(SettingsLegalScreenContentAction.OnRefresh) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.element_padding))
                ) {
                    // The text is rendered as HTML, so links in the legal body get LinkColor with
                    // an underline. rememberScrollState keeps the scroll offset across
                    // recompositions, so long text is scrolled within the box.
                    HtmlText(
                        text = state.legalInfo.text,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.element_padding))
                            .wrapContentHeight()
                            .verticalScroll(rememberScrollState()),
                        style = Typography.bodyRegular,
                        textAlign = TextAlign.Start,
                        urlSpanStyle = SpanStyle(
                            color = LinkColor,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                }
            }
    }
}
