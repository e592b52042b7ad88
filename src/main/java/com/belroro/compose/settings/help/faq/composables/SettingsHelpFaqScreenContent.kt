/*
 * Lays out the FAQ settings screen as a column of a header, a pull-to-refresh area showing the
 * state's items as an expandable list, and a footer with an HTML description and a contact button.
 * The composable keeps no state of its own. It reads the given state and reports back, refresh and
 * contact taps through the action callback as screen actions.
 */
package com.belroro.compose.settings.help.faq.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.compose.settings.help.faq.SettingsHelpFaqScreenAction
import com.belroro.compose.settings.help.faq.SettingsHelpFaqScreenState
import com.belroro.widget.compose.theme.appTypography
import com.belroro.widget.compose.theme.dividerColor
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

import de.charlex.compose.material.HtmlText

import kotlin.text.Typography

/**
 * Recomposes with whatever state the caller passes in; the caller decides how each action is
 * handled.
 */
@Composable
fun FaqScreenContent(
    modifier: Modifier,
    state: SettingsHelpFaqScreenState,
    action: ((SettingsHelpFaqScreenAction) -> Unit)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsHeader(
            title = stringResource(R.string.setting_help_faq),
            onClick = { action.invoke(SettingsHelpFaqScreenAction.OnBackClick) },
            showIcon = true
        )
        // The weight of 1f gives this box all the height that the header and footer leave over,
        // which keeps the footer at the bottom of the screen.
        PullRefreshBox(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.padding_padding_l))
                .fillMaxWidth()
                .weight(1f),
            onRefresh = { action.invoke(SettingsHelpFaqScreenAction.OnRefresh) },
            content = { ExpandableList(items = state.items, modifier = Modifier) },
            enabled = state.isRefreshing
        )
        // The footer is measured at its natural height, so the weighted box above gets only the
        // space that remains.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Divider(
                color = dividerColor,
                thickness = dimensionResource(R.dimen.divider_size)
            )
            // The description resource is rendered as HTML, so markup in it shows as formatted
            // text rather than raw tags.
            HtmlText(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.padding_padding_l),
                    vertical = dimensionResource(R.dimen.padding_padding_l),
                ),
                text = stringResource(R.string.help_faq_description),
                style = appTypography(Typography),
            )
            // Aligned to the end even though the enclosing column aligns its children to the
            // start. The minimum height keeps the button at least as tall as the dimension
            // resource when its text is short.
            SecondaryButton(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.padding_padding_l),
                        end = dimensionResource(R.dimen.padding_padding_l),
                        bottom = dimensionResource(R.dimen.padding_padding_l),
                    )
                    .defaultMinSize(minHeight = dimensionResource(R.dimen.faq_button_min_height))
                    .align(Alignment.End),
                text = stringResource(R.string.setting_help_contact_us),
                onClick = { action.invoke(SettingsHelpFaqScreenAction.OnGoToSiteClick) }
            )
        }
    }
}
