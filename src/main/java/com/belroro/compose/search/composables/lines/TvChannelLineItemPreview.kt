/*
 * Previews TvChannelLineItem in a 160 by 100 dp frame, using a sample item with a title and a
 * poster URL and padding it from the top.
 */
package com.belroro.compose.search.composables.lines

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.GeneralPartnerItem

@Preview(widthDp = 160, heightDp = 100)
@Composable
fun TvChannelLineItemPreview() {
    // Only the title and poster are set, and any other constructor parameters keep their defaults.
    val partner = GeneralPartnerItem(
        title = "Первый канал",
        poster = "https://images.example/resize/{SIZE}/_stor_/cms/tv-channel/f/9f/c54104d7894a1941ca710981da437f9f-35-0033241db0744037b18e4db9af15831b.png"
    )
    // onClick keeps its no-op default, so tapping the card in the preview does nothing.
    TvChannelLineItem(
        model = partner,
        modifier = Modifier.padding(top = 32.dp)
    )
}
