package com.belroro.compose.video.collection.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.widget.buttons.IconButton
import com.belroro.widget.compose.widget.utils.statusBarPadding

/**
 * Header with back button rendered at the top of the collection screen.
 * @param modifier Modifier to apply to the header.
 * @param onBackClick Lambda to call when the back button is clicked.
 */
@Composable
fun BackHeader(onBackClick: () -> Unit, modifier: Modifier = Modifier) {
  // The gradient runs from opaque BackgroundColor at the top to the same color at zero alpha, so
  // the header fades into the content below. The bottom padding makes the box taller than the
  // button, which extends the fade below it.
  Box(
      modifier = modifier
          .fillMaxWidth()
          .wrapContentHeight()
          .background(
              Brush.verticalGradient(
                  listOf(
                      BackgroundColor,
                      Color(BackgroundColor.copy(0F).value))),)
          .padding(
              bottom = dimensionResource(R.dimen.padding_xlarge_x2),),
      contentAlignment = Alignment.TopStart) {
    // statusBarPadding keeps the button below the system status bar.
    IconButton(icon = R.drawable.ic_back_button, modifier = Modifier.statusBarPadding(),
        onClick = onBackClick)
  }
}
