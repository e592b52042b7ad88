/*
 * Renders a single-choice list dialog in Compose from an OptionsDialogData: an optional title and
 * subtitle, one radio row per item, then a primary button and optional secondary and ghost
 * buttons. The chosen index lives in saveable state inside the OptionsDialog composable and is
 * read only when a button is pressed, then passed to that button's callback. OptionItem draws each
 * row and reports taps through a lambda that sets that index. The OptionsDialog class, separate
 * from the composable, pairs a random UUID with a result channel.
 */
package com.belroro.dialogs

import kotlinx.coroutines.channels.Channel
import java.util.UUID
import com.belroro.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.DisabledColor
import com.belroro.widget.compose.theme.InactiveColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.caption
import com.belroro.widget.compose.theme.headline
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource
import com.belroro.widget.compose.widget.utils.spacerOf
import kotlin.text.Typography

/**
 * Each instance gets its own random UUID and its own channel of TupleDialogPositionResult.
 */
class OptionsDialog {
    val uuid: UUID = UUID.randomUUID()
    /**
     * Created with default capacity, so it is a rendezvous channel: a send suspends until a
     * receiver takes the value.
     */
    val channel = Channel<TupleDialogPositionResult>()

    companion object
}

@Composable
fun OptionsDialog(
    data: OptionsDialogData,
    onPositiveClick: (Int) -> Unit,
    onNeutralClick: (Int) -> Unit,
    onNegativeClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts from data.selectedPosition, so the default -1 means no row is selected and the
    // buttons then report -1. rememberSaveable keeps the value across recomposition and
    // configuration change, and because it has no inputs, a later data with another
    // selectedPosition does not reset it.
    var selectedIndex by rememberSaveable {
        mutableIntStateOf(data.selectedPosition)
    }

    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.spacer_8))
            .padding(
                top = dimensionResource(R.dimen.spacer_12),
                bottom = dimensionResource(R.dimen.spacer_8)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A blank title or subtitle (empty or whitespace only) drops its Text entirely rather than
        // leaving an empty padded line.
        if (data.title.isNotBlank()) {
            Text(
                text = data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.spacer_4)),
                textAlign = TextAlign.Start,
                style = Typography.headline
            )
        }

        if (data.subtitle.isNotBlank()) {
            Text(
                text = data.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.spacer_4)),
                textAlign = TextAlign.Start,
                style = Typography.body
            )
        }

        spacerOf(dimensionResource(R.dimen.spacer_8))

        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacer_8))
                .padding(
                    bottom = dimensionResource(R.dimen.spacer_8)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacer_4)),
            horizontalAlignment = Alignment.Start
        ) {
            // subItems may be shorter than items, and a missing entry becomes an empty caption
            // that OptionItem hides; with 3 items and 1 subItem, only the first row shows a
            // caption.
            data.items.forEachIndexed { index, item ->
                val subItem = data.subItems.getOrNull(index) ?: ""
                val selected = selectedIndex == index

                // selectable adds radio-button semantics and the selected state with no ripple,
                // but its own click lambda is empty; taps are handled by the noRippleClickable
                // that OptionItem appends, which sets selectedIndex.
                OptionItem(
                    modifier = Modifier
                        .selectable(
                            selected = selected,
                            interactionSource = NoRippleInteractionSource(),
                            indication = null,
                            role = Role.RadioButton
                        ) { },
                    title = item,
                    subtitle = subItem,
                    onClick = { selectedIndex = index },
                    selected = selected
                )
            }
        }

        // Shown even when its text is blank; the lambda reads selectedIndex at click time, not at
        // composition.
        PrimaryButton(
            text = data.positiveButtonText,
            onClick = { onPositiveClick(selectedIndex) },
            modifier = Modifier.defaultMinSize(minWidth = dimensionResource(R.dimen.spacer_64))
        )

        // The neutral and negative buttons appear only for non-blank text and also report the
        // current selectedIndex.
        if (data.neutralButtonText.isNotBlank()) {
            SecondaryButton(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacer_2))
                    .defaultMinSize(minWidth = dimensionResource(R.dimen.spacer_64)),
                text = data.neutralButtonText,
                onClick = { onNeutralClick(selectedIndex) }
            )
        }

        if (data.negativeButtonText.isNotBlank()) {
            GhostButton(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacer_2))
                    .defaultMinSize(minWidth = dimensionResource(R.dimen.spacer_64)),
                text = data.negativeButtonText,
                onClick = { onNegativeClick(selectedIndex) }
            )
        }
    }
}

/**
 * Stateless row: selection comes from selected and changes only through onClick. The caller's
 * modifier comes first, so its semantics wrap the row's full-width click area.
 */
@Composable
fun OptionItem(
    selected: Boolean,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The radio button only shows the state; the whole row handles the click
        RadioButton(
            selected = selected,
            onClick = { onClick() },
            modifier = Modifier
                .size(dimensionResource(R.dimen.spacer_16)),
            enabled = false,
            interactionSource = NoRippleInteractionSource(),
            colors = RadioButtonDefaults.colors(
                selectedColor = AccentColor,
                unselectedColor = InactiveColor,
                disabledColor = DisabledColor,
            )
        )

        Column(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.spacer_4))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = Typography.body
            )

            // A blank subtitle leaves only the title; otherwise it is drawn in TextColor at 60%
            // opacity in the caption style.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColor.copy(alpha = 0.6f),
                    style = Typography.caption
                )
            }
        }
    }
}
