/*
 * The two user actions the kids banner line can send: submit or close.
 */
package com.belroro.compose.kids.banner

internal sealed interface KidsBannerLineActions {
    data object OnSubmit : KidsBannerLineActions
    data object OnClose : KidsBannerLineActions
}
