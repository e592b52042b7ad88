/*
 * Screen state for the kids banner line; the defaults give an empty, hidden banner.
 */
package com.belroro.compose.kids.banner

data class KidsBannerLineState(
    val title: String = "",
    val backgroundImg: String = "",
    val description: String = "",
    val buttonText: String = "",
    val isVisible: Boolean = false
)
