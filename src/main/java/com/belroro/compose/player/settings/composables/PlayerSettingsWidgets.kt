package com.belroro.compose.player.settings.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belroro.widget.compose.theme.PrimaryColor
import com.belroro.widget.compose.theme.PrimaryTextColor

/**
 * Text style of an option row: 16 sp, white.
 */
val Default16 = TextStyle(fontSize = 16.sp, color = PrimaryTextColor)

/**
 * Single-choice list: the row at selectedItem is checked, and a click reports the row's index.
 * optionsStyle gives each row its text style; rows without one use Default16.
 */
@Composable
fun OptionList(
    selectedItem: Int,
    items: List<String>,
    onItemClick: (Int) -> Unit,
    optionsStyle: List<TextStyle>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        items.forEachIndexed { index, item ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(index) }
                    .padding(vertical = 4.dp)
            ) {
                RadioButton(
                    selected = index == selectedItem,
                    onClick = { onItemClick(index) },
                    colors = RadioButtonDefaults.colors(selectedColor = PrimaryColor)
                )
                Text(text = item, style = optionsStyle.getOrNull(index) ?: Default16)
            }
        }
    }
}

/**
 * Space of the status bar's height, so the content below it is not covered by the bar.
 */
@Composable
fun SNSKStatusBar(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.statusBarsPadding())
}

/**
 * Bottom sheet that takes fullHeight (a fraction, 1 is the whole height) of its container. The
 * drag handle is shown when showDragHandle is set. The header's cancel control calls
 * cancelViewOnClick; a click outside the content does so too, but only when the sheet is cancelable.
 */
@Composable
fun ModalBottomSheetPercentUI(
    showDragHandle: Boolean,
    headerPadding: PaddingValues,
    cancelViewOnClick: () -> Unit,
    fullHeight: Float,
    cancelable: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .then(if (cancelable) Modifier.clickable { cancelViewOnClick() } else Modifier)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fullHeight)
                // Consumes clicks on the sheet, so they do not reach the cancel area behind it.
                .clickable(enabled = false) {}
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(headerPadding)
            ) {
                if (showDragHandle) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(width = 32.dp, height = 4.dp)
                            .background(Color.Gray, RoundedCornerShape(2.dp))
                    )
                }
                // The cancel control: it only reports the click.
                Icon(
                    painter = painterResource(R.drawable.ic_player_close),
                    contentDescription = null,
                    tint = PrimaryTextColor,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { cancelViewOnClick() }
                )
            }
            content()
        }
    }
}
