/*
 * View model state; isOnHomeTab decides what RootNavStack's back press does.
 */
package com.belroro.navigation.stack

data class RootNavStackState(
    val isOnHomeTab: Boolean = true,
)
