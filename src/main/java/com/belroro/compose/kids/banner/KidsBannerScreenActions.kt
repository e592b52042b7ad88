/*
 * Events the kids banner UI sends to its view model: close, submit, shown.
 */
package com.belroro.compose.kids.banner

sealed interface KidsBannerScreenActions {

    data object OnClose : KidsBannerScreenActions

    data object OnSubmit : KidsBannerScreenActions

    data object OnBannerVisible : KidsBannerScreenActions
}
