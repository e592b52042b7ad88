/*
 * Draws the help FAQ screen from a state object: a back header on top, a pull-to-refresh area
 * holding the FAQ list, and a footer with an HTML note and a button to the site. The composable
 * keeps no state of its own. It reads `SettingsHelpFaqScreenState` on each recomposition and sends
 * every user event (back, refresh, go to site) as a `SettingsHelpFaqScreenAction` through the
 * single `action` callback, so the caller owns both the data and the handling.
 */
package com.belroro.compose.settings.help.faq.composables

import com.belroro.entity.FaqEntity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.R
import com.belroro.compose.settings.help.faq.SettingsHelpFaqScreenAction
import com.belroro.compose.settings.help.faq.SettingsHelpFaqScreenState
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.DividerColor
import com.belroro.widget.compose.theme.bodyRegular
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

import de.charlex.compose.material.HtmlText

import kotlin.text.Typography

/**
 * Stateless entry point: the caller must supply a fresh state to show changes, since nothing here
 * remembers values between recompositions.
 */
@Composable
internal fun SettingsHelpFaqScreen(
    state: SettingsHelpFaqScreenState,
    action: (SettingsHelpFaqScreenAction) -> Unit
) {
    // Read once per recomposition and used only as the `enabled` argument of `PullRefreshBox`.
    val isLoading = state.isRefreshing

    Surface(
        modifier = Modifier,
        color = BackgroundColor
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = stringResource(id = R.string.settings_help_faq_title)
            // The header's click is mapped to `OnBackClick`, so going back is handled wholly by
            // whoever receives the action.
            SettingsHeader(
                onClick = { action(SettingsHelpFaqScreenAction.OnBackClick) },
                title = title,
            )
            // `weight(1f)` makes the outer `Column` measure the header and footer at their natural
            // height first, then give this box all the height that is left. This keeps the footer
            // at the bottom however long the list is.
            PullRefreshBox(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_4x))
                    .fillMaxWidth()
                    .weight(1f),
                onRefresh = { action(SettingsHelpFaqScreenAction.OnRefresh) },
                enabled = isLoading
            ) {
                // `state.items` is passed on unchanged, with no sorting or filtering here.
                ExpandableList(
                    items = state.items,
                    modifier = Modifier
                )
            }
            // Footer with the link to the site
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(
                    color = DividerColor,
                    thickness = dimensionResource(id = R.dimen.divider_stroke_normal)
                )
                val text = stringResource(id = R.string.settings_help_faq_footer)
                // `HtmlText` parses the footer string as HTML, so any markup in the resource is
                // rendered as formatting rather than shown as literal tags.
                HtmlText(
                    text = text,
                    style = Typography.bodyRegular,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.spacing_4x),
                            vertical = dimensionResource(id = R.dimen.spacing_4x)
                        )
                )
                val buttonTitle = stringResource(id = R.string.settings_help_faq_action_goto)
                // `align(CenterHorizontally)` overrides the inner column's `Start` alignment for
                // this button only. `defaultMinSize` sets a floor on its height but still lets
                // larger content grow it.
                SecondaryButton(
                    onClick = { action(SettingsHelpFaqScreenAction.OnGoToSiteClick) },
                    text = buttonTitle,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.spacing_4x),
                            end = dimensionResource(id = R.dimen.spacing_4x),
                            bottom = dimensionResource(id = R.dimen.spacing_4x)
                        )
                        .defaultMinSize(
                            minHeight = dimensionResource(id = R.dimen.base_spacing_6x)
                        )
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

/**
 * The preview uses one root `FaqEntity` and a no-op `action`, so taps do nothing. `isRefreshing`
 * is left at the constructor's default value.
 */
@Preview
@Composable
private fun SettingsHelpFaqScreenPreview() {
    SettingsHelpFaqScreen(
        state = SettingsHelpFaqScreenState(
            items = listOf(FaqEntity(id = 1, group = "FAQ", question = "Question", answer = "Answer", isRoot = true))
        ),
        action = { }
    )
}
