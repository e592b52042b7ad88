package com.belroro.compose.errors.pbo.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PboErrorScreenStyle {

    @Composable
    fun DecoratedPlayerHeader(
        title: String,
        subtitle: String,
        description: String,
        modifier: Modifier = Modifier
    ) {
        // The Box overlays its children: the keyhole is anchored at the top and the text at the
        // bottom. Long text can therefore overlap the image instead of pushing it up.
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            Keyhole(
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.TopCenter)
            )
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DecoratedTitle(title = title)
                Subtitle(text = subtitle)
                // Fixed 16dp gap between the subtitle and the description.
                Spacer(modifier = Modifier.size(16.dp))
                Description(text = description)
            }
        }
    }
}
