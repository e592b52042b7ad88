/*
 * UI snapshot of the kids banner; the defaults keep it hidden and blank.
 */
package com.belroro.compose.kids.banner

data class KidsBannerScreenState(
    val title: String = "",
    val backgroundImg: String = "",
    val description: String = "",
    val buttonText: String = "",
    val isVisible: Boolean = false
)
